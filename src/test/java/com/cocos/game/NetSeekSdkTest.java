/*
 * Checks, through the Android log, what NetSeekSdk passes to the game script and to the channel
 * SDK: each call's events are read back from ShadowLog by tag and compared in order. NetSeekSdk,
 * CnMixSdk and CnSdkImpl keep their state in statics and singletons that outlive a single test, so
 * setUp resets them and starts a fresh AppActivity before each test. Tests clear the log after
 * init or login, so that only the lines of the call under test remain.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.provider.Settings;

import com.wf.sdk.CnMixSdk;
import com.wf.sdk.internal.CnSdkImpl;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetSeekSdkTest {
    /**
     * A role event with every field filled; zoneId and serverId are JSON numbers, while roleLevel
     * is a string.
     */
    private static final String ROLE = "{\"type\":1,\"eventName\":\"enterServer\",\"roleId\":\"r1\",\"roleName\":\"Hero\","
            + "\"roleLevel\":\"12\",\"zoneId\":1,\"zoneName\":\"East\",\"serverId\":3,\"serverName\":\"S3\","
            + "\"roleCreateTime\":1765843200}";
    /**
     * The product name given here is what the unpaid answer echoes back; one test renames the
     * sdkOrderId key to leave it missing.
     */
    private static final String ORDER = "{\"id\":\"gem60\",\"price\":6,\"productName\":\"60 gems\",\"sId\":\"3\","
            + "\"roleId\":\"r1\",\"extra\":\"x\",\"payback\":\"https://pay.example/notify\",\"sdkParam\":\"\","
            + "\"sdkOrderId\":\"\"}";
    private AppActivity activity;

    @Before
    public void setUp() {
        activity = startApp();
    }

    /** Drops the SDK state that statics keep from test to test, then starts AppActivity. */
    public static AppActivity startApp() {
        // Without this reset, init would answer at once without running the SDK's init again, as
        // the second init in initAnswersIsInitPreloadsAdAndAnswersAgainAtOnce shows.
        NetSeekSdk.isInit = false;
        // Clears the logged-in user, the callbacks, the loaded ad and the billing switch that the
        // previous test may have set.
        CnMixSdk.getInstance().release();
        // setup() takes the Activity through create, start and resume, so onCreate has set
        // getAppContext before any test body runs.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The messages logged under a tag, in order; the script's events are under JsbBridgeWrapper. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Clears the whole log, not only this tag, so the next read sees only lines from later calls.
     */
    private static List<String> takeEvents() {
        List<String> events = logs("JsbBridgeWrapper");
        ShadowLog.clear();
        return events;
    }

    private static JSONObject loginResult() throws Exception {
        NetSeekSdk.login();
        // The script event has the form name, space, JSON; for example OnLoginCallback {"uid":...}
        // becomes {"uid":...}. The error answer arrives under the same event name, so this also
        // works before init.
        return new JSONObject(takeEvents().get(0).substring("OnLoginCallback ".length()));
    }

    @Test
    public void appActivityIsTheAppContext() {
        assertSame(activity, AppActivity.getAppContext());
    }

    @Test
    public void initAnswersIsInitPreloadsAdAndAnswersAgainAtOnce() {
        NetSeekSdk.init();
        assertEquals(Arrays.asList("OnInitSdkCallback isInit"), takeEvents());
        // init alone leaves an ad ready; no preloadAd call was made.
        assertTrue(NetSeekSdk.isPreloadAd());
        // The log still holds only one event because takeEvents cleared the first init's event,
        // and BytedanceAnti writes nothing, so the SDK's init did not run again.
        NetSeekSdk.init();
        assertEquals(Arrays.asList("OnInitSdkCallback isInit"), logs("JsbBridgeWrapper"));
        assertTrue(logs("BytedanceAnti").isEmpty());
    }

    @Test
    public void loginGivesTheGuestOfThisInstallWithANewToken() throws Exception {
        NetSeekSdk.init();
        ShadowLog.clear();
        JSONObject first = loginResult();
        JSONObject second = loginResult();
        // The guest uid is kept in the install's SharedPreferences, so it repeats; each login
        // makes a new random token.
        assertEquals(first.getString("uid"), second.getString("uid"));
        assertNotEquals(first.getString("token"), second.getString("token"));
        assertEquals("union", first.getString("loginType"));
        // Both come from the manifest settings loaded at init and are returned as strings.
        assertEquals("129", first.getString("gameId"));
        assertEquals("38", first.getString("channelId"));
    }

    @Test
    public void loginBeforeInitSendsTheError() throws Exception {
        // Without init the SDK has no Activity, so login fails with code -1.
        JSONObject error = loginResult();
        assertEquals("-1", error.getString("errCode"));
        assertEquals("SDK not initialized", error.getString("errMsg"));
    }

    @Test
    public void logoutAndChannelPages() {
        NetSeekSdk.init();
        NetSeekSdk.login();
        // Read after login because the account center line carries the current uid.
        String uid = CnSdkImpl.getInstance().getUserId();
        ShadowLog.clear();
        NetSeekSdk.showQuestionnaire("{\"activityId\":\"q7\",\"roleId\":\"r1\",\"serverId\":\"3\"}");
        NetSeekSdk.showForum();
        NetSeekSdk.accountCenter();
        NetSeekSdk.showCustomer();
        NetSeekSdk.logout();
        // The comparison is exact, including the space after survey; showCustomer is expected to
        // add no line under either tag.
        assertEquals(Arrays.asList("web activities page, activityId=q7, roleId=r1, serverId=3, category=survey ",
                "forum page", "account center page, uid=" + uid), logs("CnMixSdk"));
        assertEquals(Arrays.asList("OnLogoutCallback"), logs("JsbBridgeWrapper"));
    }

    @Test
    public void payIsUnpaidUnlessATestSetsItAndAMissingKeySendsNothing() {
        NetSeekSdk.init();
        ShadowLog.clear();
        NetSeekSdk.pay(ORDER);
        CnMixSdk.getInstance().setBillingPays(true);
        NetSeekSdk.pay(ORDER);
        // The first pay fails because release turned billing off; the second pays and answers 1;
        // the third, with the sdkOrderId key missing, sends no event at all, so only two events
        // are expected.
        NetSeekSdk.pay(ORDER.replace("\"sdkOrderId\"", "\"orderId\""));
        assertEquals(Arrays.asList("OnPayCallback billing unavailable, not paid: 60 gems", "OnPayCallback 1"),
                logs("JsbBridgeWrapper"));
    }

    @Test
    public void setEventLeavesEmptyFieldsUnset() {
        NetSeekSdk.init();
        NetSeekSdk.setEvent(ROLE);
        // Empty strings leave the fields unset: string fields print null and numeric ones 0, while
        // type 2 is still passed through.
        NetSeekSdk.setEvent("{\"type\":2,\"eventName\":\"\",\"roleId\":\"\",\"roleName\":\"\",\"roleLevel\":\"\","
                + "\"zoneId\":\"\",\"zoneName\":\"\",\"serverId\":\"\",\"serverName\":\"\",\"roleCreateTime\":\"\"}");
        assertEquals(Arrays.asList("setEvent type=1, eventName=enterServer, roleId=r1, roleName=Hero, roleLevel=12, "
                        + "zoneId=1, zoneName=East, serverId=3, serverName=S3, roleCreateTime=1765843200",
                "setEvent type=2, eventName=null, roleId=null, roleName=null, roleLevel=null, zoneId=0, "
                        + "zoneName=null, serverId=0, serverName=null, roleCreateTime=0"), logs("CnMixSdk"));
    }

    @Test
    public void showAdRewardsOnceAndNeedsANewLoad() {
        NetSeekSdk.init();
        ShadowLog.clear();
        NetSeekSdk.showAd();
        // The first showAd used up the ad loaded at init; the second finds none and adds no event
        // for the script.
        assertFalse(NetSeekSdk.isPreloadAd());
        NetSeekSdk.showAd();
        assertEquals(Arrays.asList("OnAdCallback onShowAd", "OnShowAdCallback onReward", "OnAdCallback onCloseAd"),
                logs("JsbBridgeWrapper"));
    }

    @Test
    public void adsForumAndLogoutDoNothingWhereTheChannelHasNone() {
        NetSeekSdk.init();
        // getSdkParams hands back the Bundle the SDK itself reads, so these puts change the
        // settings that the calls below see.
        Bundle settings = CnSdkImpl.getInstance().getSdkParams();
        settings.putInt("supportAd", 0);
        settings.putInt("supportForum", 2);
        settings.putBoolean("supportLogout", false);
        ShadowLog.clear();
        // With these settings, preloadAd, showAd, showForum and logout are each expected to send
        // no event and write no SDK line.
        NetSeekSdk.preloadAd();
        assertFalse(NetSeekSdk.isPreloadAd());
        NetSeekSdk.showAd();
        NetSeekSdk.showForum();
        NetSeekSdk.logout();
        assertTrue(logs("JsbBridgeWrapper").isEmpty());
        assertTrue(logs("CnMixSdk").isEmpty());
    }

    @Test
    public void exitShowsTheGamesExitPage() {
        // Needs no init; the SDK's showExit answer reaches the script as OnShowExitCallback.
        NetSeekSdk.exit();
        assertEquals(Arrays.asList("OnShowExitCallback"), logs("JsbBridgeWrapper"));
    }

    @Test
    public void purchaseInfoCarriesChannelUidAndTheDevicesOaid() throws Exception {
        // Must be in place before init, which reads it; oaid then equals this ANDROID_ID.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        NetSeekSdk.init();
        ShadowLog.clear();
        String uid = loginResult().getString("uid");
        JSONObject info = new JSONObject(NetSeekSdk.getPurchaseSdkInfo());
        // The same channel appears as a number in the JSON and from getChannelId.
        assertEquals(38, info.getInt("channelId"));
        assertEquals(38, NetSeekSdk.getChannelId());
        assertEquals(uid, info.getString("uid"));
        assertEquals("9774d56d682e549c", info.getString("oaid"));
    }

    @Test
    public void oaidIsNonsupportWhereTheDeviceHasNoId() throws Exception {
        NetSeekSdk.init();
        // No ANDROID_ID was set in this test, so the identifier lookup at init fails and oaid
        // holds the fixed text oaid_nonsupport.
        assertEquals("oaid_nonsupport", new JSONObject(NetSeekSdk.getPurchaseSdkInfo()).getString("oaid"));
    }
}
