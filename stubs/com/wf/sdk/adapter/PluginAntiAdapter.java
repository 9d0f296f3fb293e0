// Stand-in for the channel SDK (sign-in, billing, ads): not rebuilt, see README.
package com.wf.sdk.adapter;

import android.app.Activity;

import com.wf.sdk.model.UserRoleInfo;

/** Base of the SDK's anti-cheat plug-ins: started at init, told of the role at each event. */
public abstract class PluginAntiAdapter {
    public abstract void init(Activity activity);

    public abstract void onUserLogin(String pid, UserRoleInfo info);

    public abstract boolean supportProtect();
}
