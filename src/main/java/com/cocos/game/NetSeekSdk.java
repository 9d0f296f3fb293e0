/*
 * Bridges the Cocos game script and the CnMixSdk channel SDK. Static methods called from the
 * script start init, login, pay, ads, event reporting and exit. The shared static callbacks send
 * each SDK result back through JsbBridgeWrapper.dispatchEventToScript under a fixed event name. Ad
 * callbacks and the first reward-video preload are set up only inside onInitSuccess, so init must
 * succeed before ads work. isInit is the one piece of mutable state and lets a repeated init
 * answer at once; script input arrives as JSON text parsed with org.json, and replies go back as
 * plain strings or JSON text.
 */
package com.cocos.game;

import android.util.Log;

import com.cocos.lib.JsbBridgeWrapper;
import com.wf.sdk.CnMixSdk;
import com.wf.sdk.callback.IAdvertisementCallback;
import com.wf.sdk.callback.IExitAppCallBack;
import com.wf.sdk.callback.ILoginCallBack;
import com.wf.sdk.callback.IPayCallBack;
import com.wf.sdk.callback.ISdkBaseCallBack;
import com.wf.sdk.callback.ServiceUnreadCountChangeListener;
import com.wf.sdk.model.CnLoginResult;
import com.wf.sdk.model.PayInfo;
import com.wf.sdk.model.PayResult;
import com.wf.sdk.model.UserRoleInfo;
import com.wf.sdk.model.WebActivitiesInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class NetSeekSdk {
    // 用于打印日志
    private static final String logTagSDK = "== 来自gay帮的声音-SDK ==";
    // 初始化回调
    private static final ISdkBaseCallBack mISdkBaseCallBack = new ISdkBaseCallBack() {
        // Failure sends "0" on the same event where success sends "isInit", so the script tells
        // them apart by payload; isInit stays false, so the next init call goes to the SDK again.
        @Override
        public void onInitFail(String error) {
            // 初始化fail
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnInitSdkCallback", "0");
        }

        @Override
        public void onInitSuccess() {
            // Only this callback sets isInit, and nothing here clears it, so after the first
            // success every init call replies at once without touching the SDK.
            isInit = true;
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnInitSdkCallback", "isInit");
            // 初始化客服消息监听
            initCustomer();
            // 初始化广告回调
            initAd();
            // 不是cp的debug包时预缓存广告
            if (!CnMixSdk.getInstance().isCpDebug()) {
                // 预缓存广告
                preloadAd();
            }
        }

        // The SDK-side logout is forwarded with no payload and isInit is left as it is.
        @Override
        public void onLogout() {
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnLogoutCallback");
        }
    };

    /**
     * Both outcomes use OnLoginCallback: a failure carries errCode and errMsg, while a success
     * carries uid, token, gameId, channelId and loginType fixed to "union", so the script decides
     * by which keys are present.
     */
    private static final ILoginCallBack loginCallBack = new ILoginCallBack() {
        @Override
        public void onLoginFail(String code, String error) {
            Log.d(logTagSDK, "SDK登录失败");
            Log.d(logTagSDK, code);
            Log.d(logTagSDK, error);
            JSONObject jsonObject = new JSONObject();
            // If a put throws, the stack trace is printed and the partly filled object is still
            // sent, so the script always gets a reply.
            try {
                jsonObject.put("errCode", code);
                jsonObject.put("errMsg", error);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnLoginCallback", jsonObject.toString());
        }

        @Override
        public void onLoginSuccess(CnLoginResult result) {
            String uid = result.getUid();
            String token = result.getToken();
            Log.d(logTagSDK, "SDK登录成功");
            Log.d(logTagSDK, uid);
            Log.d(logTagSDK, result.getGameId());
            Log.d(logTagSDK, result.getChannel());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", uid);
                jsonObject.put("token", token);
                jsonObject.put("loginType", "union");
                jsonObject.put("gameId", result.getGameId());
                jsonObject.put("channelId", result.getChannel());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnLoginCallback", jsonObject.toString());
        }
    };

    /**
     * Failure sends the SDK's error text and success sends "1" on OnPayCallback; the PayResult
     * itself is only logged, not passed to the script.
     */
    private static final IPayCallBack payCallBack = new IPayCallBack() {
        @Override
        public void onPayFail(String code, String error) {
            Log.d(logTagSDK, "支付失败");
            Log.d(logTagSDK, code);
            Log.d(logTagSDK, error);
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnPayCallback", error);
        }

        @Override
        public void onPaySuccess(PayResult result) {
            Log.d(logTagSDK, "支付成功");
            Log.d(logTagSDK, result.toString());
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnPayCallback", "1");
        }
    };

    /**
     * Show and close go to OnAdCallback but the reward goes to OnShowAdCallback, so the script
     * must listen on both names; load results are not forwarded, so readiness has to be polled
     * through isPreloadAd.
     */
    private static final IAdvertisementCallback rewardVideoCallback = new IAdvertisementCallback() {
        @Override
        public void onShowAd() {
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnAdCallback", "onShowAd");
        }

        @Override
        public void onReward() {
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnShowAdCallback", "onReward");
        }

        @Override
        public void onCloseAd() {
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnAdCallback", "onCloseAd");
        }

        @Override
        public void onLoadSuccess() {
            // 广告加载成功
        }

        @Override
        public void onLoadFail(String code, String error) {
            // 广告加载失败
        }
    };

    /**
     * Only logs, and the count never reaches the script. It is added and removed through
     * initCustomer and removeCustomer, which do nothing while supportCustomerService returns
     * false.
     */
    private static final ServiceUnreadCountChangeListener unReadServiceMessageListener = new ServiceUnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int unreadCount) {
            // 新消息的监听回调，通过其中的unreadCount值可以判断是否有消息未读
            Log.d(logTagSDK, unreadCount > 0 ? "收到消息:" : "消息已全部查看:");
        }
    };

    // 接口调用部分
    // 初始化
    public static boolean isInit = false;

    /**
     * Calls made before the first init result arrives all go to the SDK, because isInit is still
     * false until onInitSuccess runs.
     */
    public static void init() {
        Log.d(logTagSDK, "开始初始化");
        if (isInit) {
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnInitSdkCallback", "isInit");
        } else {
            CnMixSdk.getInstance().init(AppActivity.getAppContext(), mISdkBaseCallBack);
        }
    }

    // 账号中心
    public static void accountCenter() {
        if (supportAccountCenter()) {
            CnMixSdk.getInstance().showAccountCenter(AppActivity.getAppContext());
        } else {
            Log.d(logTagSDK, "showAccountCenter: 该渠道不支持用户中心");
        }
    }

    // 退出
    public static void exit() {
        // The SDK picks the path: showExit asks the script to show its own exit prompt, onFinish
        // tears everything down, and onCancel leaves the game running.
        CnMixSdk.getInstance().exit(new IExitAppCallBack() {
            @Override
            public void showExit() {
                JsbBridgeWrapper.getInstance().dispatchEventToScript("OnShowExitCallback");
            }

            @Override
            public void onFinish() {
                //清理SDK占用的资源，硬清理
                CnMixSdk.getInstance().release();
                // Release runs before finish, and System.exit(0) comes last because nothing after
                // it would run.
                AppActivity.getAppContext().finish();
                System.exit(0);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    // 直接退出
    public static void clickExit() {
        //清理SDK占用的资源，硬清理
        CnMixSdk.getInstance().release();
        // Same teardown order as the onFinish branch of exit, but it runs without going through
        // the SDK's exit flow.
        AppActivity.getAppContext().finish();
        System.exit(0);
    }

    /**
     * Called only from onInitSuccess; without it, no ad event ever reaches the script.
     */
    private static void initAd() {
        if (!supportAd()) {
            return;
        }
        CnMixSdk.getInstance().setRewardVideoCallback(rewardVideoCallback);
    }

    // 初始化客服消息
    private static void initCustomer() {
        if (supportCustomerService()) {
            // The true flag registers the listener, and removeCustomer passes false to the same
            // method to unregister it.
            CnMixSdk.getInstance().addUnreadCountChangelisteners(unReadServiceMessageListener, true);
        }
    }

    // 移除客服消息监听
    public static void removeCustomer() {
        if (supportCustomerService()) {
            CnMixSdk.getInstance().addUnreadCountChangelisteners(unReadServiceMessageListener, false);
        }
    }

    // 请求预下载
    public static void preloadAd() {
        // 渠道支持广告才调用接口
        if (!supportAd()) {
            return;
        }
        // The load result only reaches the load hooks of rewardVideoCallback, which do nothing.
        CnMixSdk.getInstance().loadRewardVideo();
    }

    // 获取是否有缓存
    public static boolean isPreloadAd() {
        // 渠道支持广告才调用接口
        if (!supportAd()) {
            return false;
        }
        return CnMixSdk.getInstance().isRewardVideoReady();
    }

    // 显示广告
    public static void showAd() {
        // 渠道支持广告才调用接口
        if (!supportAd()) {
            return;
        }
        // When ads are unsupported this returns silently and no ad event is dispatched, so the
        // script gets no close or reward callback.
        CnMixSdk.getInstance().showRewardVideo();
    }

    /*
     *                                    游戏支付接口                                      *
     *                                                                               *
     *                                                                               *
     *                                                                               *
     */

    // 充值
    public static void pay(String json) {
        // Every key read with get must exist. A missing one throws JSONException, which is logged
        // here, and then no OnPayCallback is sent.
        try {
            Log.d(logTagSDK, "调用支付准备");
            Log.d(logTagSDK, json);
            //从游戏传入的json串中获取数据
            JSONObject payData = new JSONObject(json);
            // price is cast from the parsed Object to int, so it must be a JSON integer such as
            // 600; a decimal or quoted value throws ClassCastException, which this catch does not
            // handle.
            PayInfo payInfo = new PayInfo();
            // 产品ID
            payInfo.setCpProductId(payData.get("id").toString());
            // 产品价格
            payInfo.setCpPrice((int) payData.get("price"));
            // 产品名称
            payInfo.setCpProductName(payData.get("productName").toString());
            // 获取服务器ID
            payInfo.setCpServerId(payData.get("sId").toString());
            // 获取Zone ID
            payInfo.setCpZoneId(payData.get("sId").toString());
            // 获取角色ID
            payInfo.setCpRoleId(payData.get("roleId").toString());
            // 透传参数
            payInfo.setCpExtension(payData.get("extra").toString());
            // 订单号，使用当前时间戳
            payInfo.setCpOrderId(System.currentTimeMillis() + "");
            // 支付回调地址
            payInfo.setCpCallbackUrl(payData.get("payback").toString());
            // SDK参数
            payInfo.setSdkParam(payData.get("sdkParam").toString());
            // sdk订单号
            payInfo.setSdkOrderId(payData.get("sdkOrderId").toString());
            // The cp order ID is the current millisecond timestamp as text, and both the server
            // and zone IDs are taken from sId.
            Log.d(logTagSDK, "调用支付开始");
            // 调用支付
            CnMixSdk.getInstance().pay(payInfo, payCallBack);
        } catch (JSONException e) {
            Log.d(logTagSDK, "支付异常");
            e.printStackTrace();
        }
    }

    /**
     * Returns the SDK string unchanged and logs it before returning.
     */
    public static String getPurchaseSdkInfo() {
        String purchaseSdkInfo = CnMixSdk.getInstance().getPurchaseSdkInfo(AppActivity.getAppContext());
        Log.d(logTagSDK, "获取 SdkInfo");
        Log.d(logTagSDK, purchaseSdkInfo);
        return purchaseSdkInfo;
    }

    /*
     *                                    用户中心接口                                       *
     *                                                                               *
     *                                                                               *
     *                                                                               *
     */

    // 登录
    public static void login() {
        // The result arrives later through loginCallBack on OnLoginCallback.
        CnMixSdk.getInstance().login(loginCallBack);
    }

    // 登出
    public static void logout() {
        if (supportLogout()) {
            CnMixSdk.getInstance().logout();
        } else {
            Log.d(logTagSDK, "该渠道不支持登出");
        }
    }

    // 设置打点数据，空值字段不设置
    public static void setEvent(String json) {
        // Every listed key must be present even when its value is empty, since get throws
        // JSONException for a missing key, and an empty string skips its setter. zoneId and
        // serverId are cast to int, so each must be a JSON integer or an empty string: a value of
        // 0 prints as "0", is not empty, and is set.
        try {
            Log.d(logTagSDK, "调用埋点准备");
            Log.d(logTagSDK, json);
            JSONObject roleInfo = new JSONObject(json);
            UserRoleInfo userRoleInfo = new UserRoleInfo();
            // 用户的角色ID
            if (!roleInfo.get("roleId").toString().isEmpty()) {
                userRoleInfo.setRoleId(roleInfo.get("roleId").toString());
            }
            // 角色名称
            if (!roleInfo.get("roleName").toString().isEmpty()) {
                userRoleInfo.setRoleName(roleInfo.get("roleName").toString());
            }
            // 用户的角色等级
            if (!roleInfo.get("roleLevel").toString().isEmpty()) {
                userRoleInfo.setRoleLevel(roleInfo.get("roleLevel").toString());
            }
            // 服务器的分区ID
            if (!roleInfo.get("zoneId").toString().isEmpty()) {
                userRoleInfo.setZoneId((int) roleInfo.get("zoneId"));
            }
            // 服务器的分区名称
            if (!roleInfo.get("zoneName").toString().isEmpty()) {
                userRoleInfo.setZoneName(roleInfo.get("zoneName").toString());
            }
            // 服务器ID
            if (!roleInfo.get("serverId").toString().isEmpty()) {
                userRoleInfo.setServerId((int) roleInfo.get("serverId"));
            }
            // 服务器名称
            if (!roleInfo.get("serverName").toString().isEmpty()) {
                userRoleInfo.setServerName(roleInfo.get("serverName").toString());
            }
            // 该角色的创建时间，JSON中的数值可能被解析为Integer或Long
            if (!roleInfo.get("roleCreateTime").toString().isEmpty()) {
                userRoleInfo.setRoleCreateTime(((Number) roleInfo.get("roleCreateTime")).longValue());
            }
            String eventName = roleInfo.get("eventName").toString();
            if (eventName.isEmpty()) eventName = null;
            Log.d(logTagSDK, "调用埋点开始");
            // type has no emptiness check, so it must always be present as a JSON integer, or the
            // cast fails.
            CnMixSdk.getInstance().setEvent((int) roleInfo.get("type"), eventName, userRoleInfo);
        } catch (JSONException e) {
            Log.d(logTagSDK, "埋点异常");
            e.printStackTrace();
        }
    }

    public static void showCustomer() {
        // 不支持时打印日志
        if (supportCustomerService()) {
            CnMixSdk.getInstance().openService("cp");
        } else {
            Log.d(logTagSDK, "该渠道不支持三方客服");
        }
    }

    public static void showForum() {
        // 不支持时打印日志
        if (supportForum()) {
            CnMixSdk.getInstance().junmpToForum();
        } else {
            Log.d(logTagSDK, "该渠道不支持社区");
        }
    }

    public static void showScore() {

    }

    /**
     * activityId, roleId and serverId are read as text, and category is fixed rather than taken
     * from the JSON. A missing key is logged through the catch, and nothing is shown.
     */
    public static void showQuestionnaire(String json) {
        try {
            Log.d(logTagSDK, "调用问卷准备");
            Log.d(logTagSDK, json);
            JSONObject questionnaireData = new JSONObject(json);
            WebActivitiesInfo activitiesInfo = new WebActivitiesInfo();
            activitiesInfo.activityId = questionnaireData.get("activityId").toString();
            activitiesInfo.roleId = questionnaireData.get("roleId").toString();
            activitiesInfo.serverId = questionnaireData.get("serverId").toString();
            activitiesInfo.category = "survey ";
            CnMixSdk.getInstance().showWebActivities(AppActivity.getAppContext(), activitiesInfo);
        } catch (JSONException e) {
            Log.d(logTagSDK, "问卷异常");
            e.printStackTrace();
        }
    }
    /*
     *                                    渠道是否支持接口判断                                 *
     *                                                                               *
     *                                                                               *
     *                                                                               *
     */

    // SDK返回1时表示支持
    public static boolean supportForum() {
        return CnMixSdk.getInstance().supportForum() == 1;
    }

    // 暂不支持客服
    public static boolean supportCustomerService() {
        // Always returns false, which sends initCustomer, removeCustomer and showCustomer down
        // their no-op or log-only branch.
        return false;
    }

    /**
     * The SDK reports account-center and logout support as booleans, while forum and ad support
     * come as an int compared with 1.
     */
    public static boolean supportAccountCenter() {
        return CnMixSdk.getInstance().supportAccountCenter();
    }

    // SDK返回1时表示支持
    public static boolean supportAd() {
        return CnMixSdk.getInstance().supportAd() == 1;
    }

    public static boolean supportLogout() {
        return CnMixSdk.getInstance().supportLogout();
    }

    // 当前渠道ID
    public static int getChannelId() {
        // Returns the channel value exactly as the SDK gives it, with no mapping.
        return CnMixSdk.getInstance().getCurrChannel();
    }

    // 是否有客服消息未读取，暂固定返回false
    public static boolean hasCustomerMsgUnread() {
        return false;
    }
}
