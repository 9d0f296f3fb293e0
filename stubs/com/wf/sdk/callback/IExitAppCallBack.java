// Stand-in for the channel SDK (sign-in, billing, ads): not rebuilt, see README.
package com.wf.sdk.callback;

public interface IExitAppCallBack {
    void showExit();

    void onFinish();

    void onCancel();
}
