package com.wa.sdk.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.wa.sdk.common.WAConfig;
import com.wa.sdk.common.WASharedPrefHelper;
import com.wa.sdk.core.WASdkProperties;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TimeZone;

public final class WAUtil {

    private WAUtil() {}

    /**
     * @return the application's meta-data from AndroidManifest.xml, null if there is none
     */
    public static Bundle getMataDatasFromManifest(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("WAUtil", LogUtil.getStackTrace(e));
            return null;
        }
    }

    /**
     * @return one meta-data value as a String, null if absent
     */
    public static String getMataDataFromManifest(Context context, String key) {
        Bundle metaData = getMataDatasFromManifest(context);
        if (null == metaData || null == metaData.get(key)) {
            return null;
        }
        return String.valueOf(metaData.get(key));
    }

    /**
     * @return the client id saved by WASdkProperties.setClientId, "_unknown" if none was saved
     */
    public static String getClientId(Context context) {
        return WASharedPrefHelper.newInstance(context, WAConfig.SHARE_PRE_CONFIG)
                .getString(WAConfig.SP_KEY_CLIENT_ID, WASdkProperties.VALUE_UNKNOWN);
    }

    /**
     * @return the telephony device id, null where it can't be read
     */
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return null == tm ? null : tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getMac(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return null == wm ? null : wm.getConnectionInfo().getMacAddress();
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * @return the MD5 of the string's UTF-8 bytes as lowercase hex
     */
    public static String getMD5Hex(String str) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
