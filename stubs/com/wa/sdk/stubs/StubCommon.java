/*
 * Stand-in for the common component (WAICommon), which in a game switches the SDK's logcat output,
 * writes logs and asks for runtime permissions.
 */
package com.wa.sdk.stubs;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.WAICommon;
import com.wa.sdk.common.model.WAPermissionCallback;
import com.wa.sdk.common.utils.LogUtil;

public class StubCommon implements WAICommon {

    private static final int REQUEST_CODE_PERMISSION = 0x5A1;

    private String mPendingPermission;
    private WAPermissionCallback mPendingCallback;

    @Override
    public void enableLogcat(Activity activity) {
        LogUtil.setDebugMode(true);
    }

    @Override
    public void disableLogcat(Activity activity) {
        LogUtil.setDebugMode(false);
    }

    @Override
    public void log(String tag, String msg) {
        LogUtil.i(tag, msg);
    }

    @Override
    public void logEvent(String platform, String eventName, long sendTime, String content) {
        LogUtil.i(WAConstants.TAG, "event " + eventName + " to " + platform + " at " + sendTime + ": " + content);
    }

    @Override
    public void checkSelfPermission(Activity activity, String permission, WAPermissionCallback callback) {
        if (PackageManager.PERMISSION_GRANTED == activity.checkSelfPermission(permission)) {
            callback.onRequestPermissionResult(permission, true);
            return;
        }
        mPendingPermission = permission;
        mPendingCallback = callback;
        activity.requestPermissions(new String[] {permission}, REQUEST_CODE_PERMISSION);
    }

    @Override
    public boolean onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                              int[] grantResults) {
        if (REQUEST_CODE_PERMISSION != requestCode || null == mPendingCallback) {
            return false;
        }
        WAPermissionCallback callback = mPendingCallback;
        mPendingCallback = null;
        callback.onRequestPermissionResult(mPendingPermission,
                grantResults.length > 0 && PackageManager.PERMISSION_GRANTED == grantResults[0]);
        return true;
    }
}
