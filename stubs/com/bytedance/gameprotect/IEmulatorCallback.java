// Stand-in for the anti-cheat service GameProtect (not rebuilt, see README): called members only.
package com.bytedance.gameprotect;

public interface IEmulatorCallback {
    void OnSuccess(boolean emulator, String apkName);

    void OnFailure(String msg);
}
