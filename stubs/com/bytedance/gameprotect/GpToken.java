// Stand-in for the anti-cheat service GameProtect (not rebuilt, see README): called members only.
package com.bytedance.gameprotect;

public class GpToken {
    public interface IGameProtectNotify {
        void onTokenComplete(String gpToken);

        void onFingerPrintComplete(String fingerPrint);
    }
}
