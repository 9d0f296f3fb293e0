/*
 * Connects the GameProtect anti-cheat library to the SDK's anti-cheat adapter. init reads the
 * bytedanceAppId SDK parameter, and only when it is set does it start protection, register token
 * and fingerprint callbacks and run an emulator check, whose results are only logged. onUserLogin
 * later passes the logged-in user and role to GameProtect, gated by supportProtect, so init must
 * run first.
 */
package com.wf.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.gameprotect.GameProtect;
import com.bytedance.gameprotect.GpToken;
import com.bytedance.gameprotect.IEmulatorCallback;
import com.wf.sdk.adapter.PluginAntiAdapter;
import com.wf.sdk.base.utils.LogUtil;
import com.wf.sdk.internal.CnSdkImpl;
import com.wf.sdk.model.UserRoleInfo;

public class BytedanceAnti extends PluginAntiAdapter {
    private String bytedanceAppId;
    private static final String TAG = BytedanceAnti.class.getSimpleName();

    /**
     * The activity is ignored. bytedanceAppId stays null until init, so supportProtect returns
     * false before then.
     */
    public BytedanceAnti(Activity activity) {

    }

    @Override
    public void init(Activity activity) {
        LogUtil.iT(TAG, "初始化:");
        bytedanceAppId = CnSdkImpl.getInstance().getSdkParams().getString("bytedanceAppId");
        // A missing or empty id leaves the library uninitialised and makes supportProtect false,
        // so onUserLogin sends nothing.
        if (TextUtils.isEmpty(bytedanceAppId)) {
            LogUtil.iT(TAG, "未配置bytedanceAppId");
            return;
        }
        // Initialisation comes before startAntiCheat and the callback registrations, which all
        // depend on the library set up here.
        GameProtect.init(bytedanceAppId, 1);
        GameProtect.startAntiCheat();
        GameProtect.setNotifyObject(new GpToken.IGameProtectNotify() {
            @Override
            public void onTokenComplete(String gpToken) {
                LogUtil.iT(TAG, "onTokenComplete token:" + gpToken);
            }

            @Override
            public void onFingerPrintComplete(String fingerPrint){
                LogUtil.iT(TAG, "onFingerPrintComplete token:" + fingerPrint);
            }
        });
        GameProtect.isEmulator(new IEmulatorCallback() {
            @Override
            public void OnSuccess(boolean emulator, String apkName) {
                //emulator 是否模拟器
                if (emulator) {
                    LogUtil.iT(TAG, "device is emulator, name:" + apkName);
                } else {
                    LogUtil.iT(TAG, "device is not emulator");
                }
            }

            // 接口调用失败回调
            @Override
            public void OnFailure(String msg) {
                LogUtil.iT(TAG, "query emulator failed." + msg);
            }
        });
    }

    @Override
    public void onUserLogin(String pid, UserRoleInfo info) {
        LogUtil.iT(TAG, "onUserLogin：" + pid);
        // Nothing is sent without an id read by init. A null info is also skipped, because the
        // server and role ids come from it.
        if (supportProtect()) {
            String userId = CnSdkImpl.getInstance().getUserId();
            if (info != null) {
                LogUtil.iT(TAG, "setUserInfo userId:" + userId + ",serverId:" + info.getServerId() +
                        ",roleId:" + info.getRoleId());
                GameProtect.setUserInfo(0, userId, info.getServerId(),
                        info.getRoleId());
            }
        }
    }

    /**
     * True only after init reads a non-empty id; since init overwrites the field, a second init
     * with an empty id turns support off again.
     */
    @Override
    public boolean supportProtect() {
        //如果已经传入字节跳动appId
        return !TextUtils.isEmpty(bytedanceAppId);
    }
}
