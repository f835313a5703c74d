package com.wa.sdk.common;

import android.app.Activity;

import com.wa.sdk.common.model.WAPermissionCallback;

/**
 * Common component interface: logcat switch, logs and runtime permissions.
 */
public interface WAICommon {

    void enableLogcat(Activity activity);

    void disableLogcat(Activity activity);

    void log(String tag, String msg);

    void logEvent(String platform, String eventName, long sendTime, String content);

    /**
     * Answers through the callback whether the permission is granted, requesting it if needed.
     */
    void checkSelfPermission(Activity activity, String permission, WAPermissionCallback callback);

    /**
     * @return true if the result answered a request of this component
     */
    boolean onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
