// Stand-in for the channel SDK (sign-in, billing, ads): not rebuilt, see README.
// Its own part is real: the settings are the manifest's <application> meta-data.
package com.wf.sdk.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.wf.sdk.model.CnLoginResult;

public class CnSdkImpl {
    private static final CnSdkImpl instance = new CnSdkImpl();
    private Bundle sdkParams = new Bundle();
    private CnLoginResult loginResult;

    public static CnSdkImpl getInstance() {
        return instance;
    }

    public void loadSdkParams(Context context) throws PackageManager.NameNotFoundException {
        Bundle metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        sdkParams = metaData != null ? metaData : new Bundle();
    }

    public Bundle getSdkParams() {
        return sdkParams;
    }

    public void setLoginResult(CnLoginResult loginResult) {
        this.loginResult = loginResult;
    }

    public String getUserId() {
        return loginResult != null ? loginResult.getUid() : null;
    }
}
