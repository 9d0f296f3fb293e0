/*
 * Keeps the most recently created instance in a static field, so code that has no Context of its
 * own can still reach the running Activity.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher Activity of the game. NetSeekSdk reaches it through getAppContext().
 */
public class AppActivity extends Activity {
    private static AppActivity appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
    }

    /**
     * Returns null until the first onCreate has run.
     */
    public static AppActivity getAppContext() {
        return appContext;
    }
}
