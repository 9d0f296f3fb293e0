// Stand-in for the channel SDK (sign-in, billing, ads): not rebuilt, see README.
package com.wf.sdk.callback;

public interface IAdvertisementCallback {
    void onShowAd();

    void onReward();

    void onCloseAd();

    void onLoadSuccess();

    void onLoadFail(String code, String error);
}
