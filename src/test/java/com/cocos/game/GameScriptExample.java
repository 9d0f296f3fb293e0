/*
 * Runs the game script's sequence of bridge calls once, in Robolectric's Android environment, and
 * asserts nothing, so any result has to be read from the printed output. The order matters. The
 * Activity must exist before any call so that getAppContext is set. The device identifier must be
 * written before init, which reads it. init must come before login, and login before the calls
 * that carry the user's uid.
 */
package com.cocos.game;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the engine's part under Robolectric. It starts AppActivity, prints the Android
 * log and calls NetSeekSdk as the game script does. Run it with
 * mvn -B -q test -Dtest=GameScriptExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptExample {
    @Test
    public void run() {
        // Set before anything logs, so that every bridge event and every SDK line written through
        // the Android log reaches standard output.
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The device's identifier, read by the OAID service stand-in
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        System.out.println("AppActivity is up: " + AppActivity.getAppContext());
        // Must precede login; the tests show that login before init answers the script with an SDK
        // not initialized error.
        NetSeekSdk.init();
        NetSeekSdk.login();
        NetSeekSdk.setEvent("{\"type\":1,\"eventName\":\"enterServer\",\"roleId\":\"r1001\",\"roleName\":\"Hero\","
                + "\"roleLevel\":\"12\",\"zoneId\":1,\"zoneName\":\"East\",\"serverId\":3,\"serverName\":\"S3\","
                + "\"roleCreateTime\":1765843200}");
        NetSeekSdk.pay("{\"id\":\"gem60\",\"price\":6,\"productName\":\"60 gems\",\"sId\":\"3\",\"roleId\":\"r1001\","
                + "\"extra\":\"x\",\"payback\":\"https://pay.example/notify\",\"sdkParam\":\"\",\"sdkOrderId\":\"\"}");
        // init has already loaded an ad, so isPreloadAd prints true here, and showAd then uses
        // that ad up.
        NetSeekSdk.preloadAd();
        System.out.println("isPreloadAd: " + NetSeekSdk.isPreloadAd());
        NetSeekSdk.showAd();
        // Printed after login so that the uid is filled in; channelId and oaid were set at init.
        System.out.println("getPurchaseSdkInfo: " + NetSeekSdk.getPurchaseSdkInfo());
        System.out.println("getChannelId: " + NetSeekSdk.getChannelId());
        NetSeekSdk.showQuestionnaire("{\"activityId\":\"q7\",\"roleId\":\"r1001\",\"serverId\":\"3\"}");
        NetSeekSdk.showForum();
        NetSeekSdk.accountCenter();
        // Called before exit; the logout reaches the script as OnLogoutCallback.
        NetSeekSdk.logout();
        NetSeekSdk.exit();
    }
}
