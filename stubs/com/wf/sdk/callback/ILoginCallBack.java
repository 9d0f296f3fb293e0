// Stand-in for the channel SDK (sign-in, billing, ads): not rebuilt, see README.
package com.wf.sdk.callback;

import com.wf.sdk.model.CnLoginResult;

public interface ILoginCallBack {
    void onLoginFail(String code, String error);

    void onLoginSuccess(CnLoginResult result);
}
