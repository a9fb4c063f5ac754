// Stand-in for the MSA OAID SDK: the device's ANDROID_ID stands for the phone maker's id service.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    public static int InitSdk(Context cxt, boolean isLogOn, IIdentifierListener listener) {
        String id = Settings.Secure.getString(cxt.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            listener.OnSupport(false, null);
        } else {
            listener.OnSupport(true, () -> id);
        }
        return 0;
    }
}
