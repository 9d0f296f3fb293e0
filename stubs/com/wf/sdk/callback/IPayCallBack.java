// Stand-in for the channel SDK (sign-in, billing, ads): not rebuilt, see README.
package com.wf.sdk.callback;

import com.wf.sdk.model.PayResult;

public interface IPayCallBack {
    void onPayFail(String code, String error);

    void onPaySuccess(PayResult result);
}
