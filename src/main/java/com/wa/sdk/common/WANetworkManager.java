package com.wa.sdk.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device.
 */
public final class WANetworkManager {

    private static WANetworkManager mInstance;

    private final Context mContext;

    private WANetworkManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized WANetworkManager getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new WANetworkManager(context);
        }
        return mInstance;
    }

    /**
     * @return the active network, or null when there is none
     */
    public NetworkInfo getCurrentNetwork() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return null == cm ? null : cm.getActiveNetworkInfo();
    }
}
