// Stand-in for the Cocos engine's bridge to the game script (the engine is not rebuilt):
// each event that the script would receive is written to the Android log under the tag "JsbBridgeWrapper".
package com.cocos.lib;

import android.util.Log;

public class JsbBridgeWrapper {
    private static final String TAG = "JsbBridgeWrapper";
    private static final JsbBridgeWrapper instance = new JsbBridgeWrapper();

    public static JsbBridgeWrapper getInstance() {
        return instance;
    }

    public void dispatchEventToScript(String eventName) {
        Log.i(TAG, eventName);
    }

    public void dispatchEventToScript(String eventName, String arg) {
        Log.i(TAG, eventName + " " + arg);
    }
}
