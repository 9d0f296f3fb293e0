/*
 * Asks the MdidSdk for the device OAID and hands exactly one result string to an AppIdsUpdater.
 * getDeviceIds starts the SDK. A return code other than INIT_INFO_RESULT_DELAY ends the request at
 * once with OAID_NONSUPPORT; otherwise either OnSupport or a 4-second timeout on the main thread
 * supplies the answer. The shared hasCallBack flag in onFinish lets whichever arrives first win.
 */
package com.wf.miitmdid.core.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

/**
 * @description: 工信部oaid获取
 */

public class MiitHelper implements IIdentifierListener {
  /**
   * Delay in milliseconds before the main-looper timeout reports OAID_TIME_OUT.
   */
  public final int TIME_OUT_MS = 4000 ;
  private AppIdsUpdater listener;
  private boolean hasCallBack ;
  private static final String TAG = MiitHelper.class.getSimpleName();
  public MiitHelper(AppIdsUpdater appIdsUpdater) {
    this.listener = appIdsUpdater;
  }

  public void getDeviceIds(Context cxt) {
    // Cleared for each request so the next answer can reach the listener. If OnSupport fires
    // inside InitSdk, the flag is set and the NONSUPPORT call below is ignored.
    hasCallBack = false;
    Log.i(TAG, "meg:init oaid   JLibrary.InitEntry");
    int code = callFromReflect(cxt);
    Log.i(TAG, "获取oaid返回 code:" + code);
    // Only INIT_INFO_RESULT_DELAY means the answer will come through OnSupport; every other code
    // is treated as no support.
    if (code != MdidSdk.INIT_INFO_RESULT_DELAY) {
      Log.i(TAG, " oaid获取失败 " + OAID_NONSUPPORT + ":");
      onFinish(OAID_NONSUPPORT);
    } else {
      //X秒回调超时
      new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
        @Override
        public void run() {
          if (!hasCallBack) {
            Log.i(TAG, " oaid获取超时 " + OAID_TIME_OUT + ":");
            onFinish(OAID_TIME_OUT);
          }
        }
      }, TIME_OUT_MS);
    }
  }

  //反射
  private int callFromReflect(Context cxt) {
    return MdidSdkHelper.InitSdk(cxt, true, this);
  }
  //直接调用
  private int directCall(Context cxt) {
    return new MdidSdk().InitSdk(cxt, this);
  }

  @Override
  public void OnSupport(boolean isSupport, IdSupplier supplier) {
    // A null supplier and isSupport false both report OAID_NONSUPPORT.
    if (supplier == null || !isSupport) {
      //不支持获取oAID
      Log.i(TAG, "不支持获取oaId " + OAID_NONSUPPORT + ":");
      onFinish(OAID_NONSUPPORT);
      return;
    }

    String oaid = supplier.getOAID();
    String msg = "support: " + (isSupport ? "true" : "false") + "\n";
    msg += "OAID: " + oaid + "\n";
    Log.i(TAG, "获取oaId text:" + msg);
    // Null or empty OAID text becomes OAID_EMPTY, so the listener always gets a non-empty string.
    if (!TextUtils.isEmpty(oaid)) {
      Log.i(TAG, "oaid获取成功:" + oaid);
      onFinish(oaid);
    } else {
      Log.i(TAG, "oaid获取到的值为空 " + OAID_EMPTY + ":" + oaid);
      onFinish(OAID_EMPTY);
    }
  }

  public static final String OAID_EMPTY = "oaid_empty";
  public static final String OAID_NONSUPPORT = "oaid_nonsupport";
  public static final String OAID_TIME_OUT = "oaid_time_out" ;
  private void onFinish(String oaid) {
    // The first call sets the flag; a later timeout or SDK reply returns here without notifying
    // again.
    if(hasCallBack) return ;
    hasCallBack = true;
    if (listener != null) {
      listener.onIdsAvalid(oaid);
    }
  }

	public interface AppIdsUpdater {
		void onIdsAvalid(String oaid);

		void onIdsFail();
	}
}
