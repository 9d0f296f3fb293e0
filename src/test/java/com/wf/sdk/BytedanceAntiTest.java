/*
 * Checks the BytedanceAnti plug-in through its log tag. The first test checks that SDK init starts
 * protection, and that a role event passes on the logged-in uid, server and role. The second
 * checks that without an app id setting nothing is started. It reuses NetSeekSdkTest's reset and
 * log helpers, so state left by other tests does not leak in.
 */
package com.wf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cocos.game.AppActivity;
import com.cocos.game.NetSeekSdk;
import com.cocos.game.NetSeekSdkTest;
import com.wf.sdk.internal.CnSdkImpl;
import com.wf.sdk.model.UserRoleInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BytedanceAntiTest {
    private AppActivity activity;

    @Before
    public void setUp() {
        activity = NetSeekSdkTest.startApp();
    }

    private static List<String> logs() {
        return NetSeekSdkTest.logs("BytedanceAnti");
    }

    @Test
    public void sdkInitStartsProtectionAndRoleEventsHandOverTheUser() {
        NetSeekSdk.init();
        List<String> initLogs = logs();
        // The token text ends with a random UUID after the prefix, so only the prefix is compared.
        assertTrue(initLogs.get(1).startsWith("onTokenComplete token:gf-anti-app:"));
        // Index 3 holds the answer of the emulator check, which is made from the device's Build
        // fields.
        assertEquals("device is not emulator", initLogs.get(3));
        NetSeekSdk.login();
        // Cleared after login so that index 1 below is a line from setEvent.
        ShadowLog.clear();
        NetSeekSdk.setEvent("{\"type\":1,\"eventName\":\"\",\"roleId\":\"r1\",\"roleName\":\"\",\"roleLevel\":\"\","
                + "\"zoneId\":\"\",\"zoneName\":\"\",\"serverId\":3,\"serverName\":\"\",\"roleCreateTime\":\"\"}");
        String uid = CnSdkImpl.getInstance().getUserId();
        // The uid is the one from login, because the plug-in is told the current user at every
        // role event.
        assertEquals("setUserInfo userId:" + uid + ",serverId:3,roleId:r1", logs().get(1));
    }

    @Test
    public void withoutAnAppIdProtectionStaysOff() {
        // Removed from the shared settings before init, so the plug-in finds no app id.
        CnSdkImpl.getInstance().getSdkParams().remove("bytedanceAppId");
        BytedanceAnti anti = new BytedanceAnti(activity);
        anti.init(activity);
        assertEquals("未配置bytedanceAppId", logs().get(1));
        assertFalse(anti.supportProtect());
        ShadowLog.clear();
        anti.onUserLogin("u1", new UserRoleInfo());
        // onUserLogin writes only one line, so nothing is handed on to protection.
        assertEquals(1, logs().size());
    }
}
