// Stand-in for the device identifier service (OAID, MSA SDK), not rebuilt, see README: called members only.
// The device's OAID is its ANDROID_ID; a device without one is not supported.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MdidSdk {
    /** The device does not support the identifier service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    /** The result comes through the listener. */
    public static final int INIT_INFO_RESULT_DELAY = 1008614;

    public int InitSdk(Context context, IIdentifierListener listener) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            return INIT_ERROR_DEVICE_NOSUPPORT;
        }
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return androidId;
            }
        });
        return INIT_INFO_RESULT_DELAY;
    }
}
