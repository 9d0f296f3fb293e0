// Stand-in for the channel SDK (sign-in, billing, ads): not rebuilt, see README.
// Sign-in is a guest account of this install, billing answers unpaid, the reward video is
// always ready once loaded; the SDK's own part (settings, plug-ins, the logged-in user) is real.
package com.wf.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.wf.miitmdid.core.a.MiitHelper;
import com.wf.sdk.adapter.PluginAntiAdapter;
import com.wf.sdk.base.utils.LogUtil;
import com.wf.sdk.callback.IAdvertisementCallback;
import com.wf.sdk.callback.IExitAppCallBack;
import com.wf.sdk.callback.ILoginCallBack;
import com.wf.sdk.callback.IPayCallBack;
import com.wf.sdk.callback.ISdkBaseCallBack;
import com.wf.sdk.callback.ServiceUnreadCountChangeListener;
import com.wf.sdk.internal.CnSdkImpl;
import com.wf.sdk.model.CnLoginResult;
import com.wf.sdk.model.PayInfo;
import com.wf.sdk.model.PayResult;
import com.wf.sdk.model.UserRoleInfo;
import com.wf.sdk.model.WebActivitiesInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CnMixSdk {
    private static final String TAG = "CnMixSdk";
    private static final CnMixSdk instance = new CnMixSdk();
    private Activity activity;
    private ISdkBaseCallBack sdkBaseCallBack;
    private PluginAntiAdapter antiPlugin;
    private String oaid;
    private IAdvertisementCallback rewardVideoCallback;
    private boolean rewardVideoReady;
    private boolean billingPays;
    private final List<ServiceUnreadCountChangeListener> unreadCountListeners = new ArrayList<>();

    public static CnMixSdk getInstance() {
        return instance;
    }

    public void init(Activity activity, ISdkBaseCallBack callback) {
        sdkBaseCallBack = callback;
        try {
            CnSdkImpl.getInstance().loadSdkParams(activity);
        } catch (PackageManager.NameNotFoundException e) {
            callback.onInitFail("settings unreadable: " + e.getMessage());
            return;
        }
        this.activity = activity;
        antiPlugin = new BytedanceAnti(activity);
        antiPlugin.init(activity);
        new MiitHelper(new MiitHelper.AppIdsUpdater() {
            @Override
            public void onIdsAvalid(String id) {
                oaid = id;
            }

            @Override
            public void onIdsFail() {
            }
        }).getDeviceIds(activity);
        callback.onInitSuccess();
    }

    public void login(ILoginCallBack callback) {
        if (activity == null) {
            callback.onLoginFail("-1", "SDK not initialized");
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String uid = prefs.getString("guestUid", null);
        if (uid == null) {
            uid = "guest-" + UUID.randomUUID();
            prefs.edit().putString("guestUid", uid).apply();
        }
        CnLoginResult result = new CnLoginResult(uid, UUID.randomUUID().toString(),
                String.valueOf(CnSdkImpl.getInstance().getSdkParams().get("gameId")),
                String.valueOf(getCurrChannel()));
        CnSdkImpl.getInstance().setLoginResult(result);
        callback.onLoginSuccess(result);
    }

    public void logout() {
        CnSdkImpl.getInstance().setLoginResult(null);
        if (sdkBaseCallBack != null) {
            sdkBaseCallBack.onLogout();
        }
    }

    public void release() {
        CnSdkImpl.getInstance().setLoginResult(null);
        activity = null;
        sdkBaseCallBack = null;
        antiPlugin = null;
        rewardVideoCallback = null;
        rewardVideoReady = false;
        billingPays = false;
        unreadCountListeners.clear();
    }

    public void pay(PayInfo info, IPayCallBack callback) {
        if (billingPays) {
            callback.onPaySuccess(new PayResult(info));
        } else {
            callback.onPayFail("-2", "billing unavailable, not paid: " + info.getCpProductName());
        }
    }

    /** Billing stand-in: it pays only after a test's own call sets this. */
    public void setBillingPays(boolean billingPays) {
        this.billingPays = billingPays;
    }

    public void setRewardVideoCallback(IAdvertisementCallback callback) {
        rewardVideoCallback = callback;
    }

    public void loadRewardVideo() {
        rewardVideoReady = true;
        if (rewardVideoCallback != null) {
            rewardVideoCallback.onLoadSuccess();
        }
    }

    public boolean isRewardVideoReady() {
        return rewardVideoReady;
    }

    public void showRewardVideo() {
        if (rewardVideoCallback == null) {
            return;
        }
        if (!rewardVideoReady) {
            rewardVideoCallback.onLoadFail("-3", "no reward video loaded");
            return;
        }
        rewardVideoReady = false;
        rewardVideoCallback.onShowAd();
        rewardVideoCallback.onReward();
        rewardVideoCallback.onCloseAd();
    }

    public void exit(IExitAppCallBack callback) {
        callback.showExit();
    }

    public void setEvent(int type, String eventName, UserRoleInfo role) {
        LogUtil.iT(TAG, "setEvent type=" + type + ", eventName=" + eventName + ", " + role);
        if (antiPlugin != null) {
            antiPlugin.onUserLogin(CnSdkImpl.getInstance().getUserId(), role);
        }
    }

    public String getPurchaseSdkInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("channelId", getCurrChannel());
            info.put("uid", CnSdkImpl.getInstance().getUserId());
            info.put("oaid", oaid);
        } catch (JSONException e) {
            LogUtil.iT(TAG, e.toString());
        }
        return info.toString();
    }

    public void showAccountCenter(Context context) {
        LogUtil.iT(TAG, "account center page, uid=" + CnSdkImpl.getInstance().getUserId());
    }

    public void junmpToForum() {
        LogUtil.iT(TAG, "forum page");
    }

    public void openService(String from) {
        LogUtil.iT(TAG, "customer service page, from=" + from);
    }

    public void showWebActivities(Context context, WebActivitiesInfo info) {
        LogUtil.iT(TAG, "web activities page, activityId=" + info.activityId + ", roleId=" + info.roleId
                + ", serverId=" + info.serverId + ", category=" + info.category);
    }

    public void addUnreadCountChangelisteners(ServiceUnreadCountChangeListener listener, boolean add) {
        if (add) {
            unreadCountListeners.add(listener);
        } else {
            unreadCountListeners.remove(listener);
        }
    }

    public int supportAd() {
        return CnSdkImpl.getInstance().getSdkParams().getInt("supportAd");
    }

    public int supportForum() {
        return CnSdkImpl.getInstance().getSdkParams().getInt("supportForum");
    }

    public boolean supportLogout() {
        return CnSdkImpl.getInstance().getSdkParams().getBoolean("supportLogout");
    }

    public boolean supportAccountCenter() {
        return CnSdkImpl.getInstance().getSdkParams().getBoolean("supportAccountCenter");
    }

    public boolean isCpDebug() {
        return CnSdkImpl.getInstance().getSdkParams().getBoolean("cpDebug");
    }

    public int getCurrChannel() {
        return CnSdkImpl.getInstance().getSdkParams().getInt("channelId");
    }
}
