// Stand-in for the anti-cheat service GameProtect (not rebuilt, see README): called members only.
// It keeps the app id and the user, makes a token for the app id and reads the device's Build fields.
package com.bytedance.gameprotect;

import android.os.Build;

import java.util.UUID;

public class GameProtect {
    private static String appId;
    private static boolean started;
    private static String userId;
    private static int serverId;
    private static String roleId;

    public static void init(String id, int region) {
        appId = id;
    }

    public static void startAntiCheat() {
        started = appId != null;
    }

    public static void setNotifyObject(GpToken.IGameProtectNotify notify) {
        notify.onTokenComplete(appId + ":" + UUID.randomUUID());
        notify.onFingerPrintComplete(Build.FINGERPRINT);
    }

    public static void isEmulator(IEmulatorCallback callback) {
        if (appId == null) {
            callback.OnFailure("GameProtect not initialized");
            return;
        }
        boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu") || Build.PRODUCT.contains("sdk");
        callback.OnSuccess(emulator, Build.PRODUCT);
    }

    public static void setUserInfo(int type, String uid, int server, String role) {
        userId = uid;
        serverId = server;
        roleId = role;
    }
}
