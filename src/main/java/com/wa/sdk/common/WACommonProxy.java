/*
 * Static facade that forwards logcat toggling, plain logging, event logging and runtime permission
 * handling to the CHANNEL_WA common module. Each method lazily fills the shared mCommonComponent
 * on first use. It first asks WASdkProperties whether a CHANNEL_WA/MODULE_COMMON component is
 * registered, then creates one through WAComponentFactory and keeps it, so later calls skip both
 * lookups. If either step yields null, the call logs an error and returns without effect, or
 * returns false for onRequestPermissionsResult. No call order is required, since whichever method
 * runs first does the setup.
 */
package com.wa.sdk.common;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.model.WAPermissionCallback;
import com.wa.sdk.core.WAComponent;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.core.WASdkProperties;

public final class WACommonProxy {

    /**
     * Shared by every method; it stays null until a lookup succeeds and is never reset afterwards,
     * so all later calls reuse the same instance.
     */
    private static WAICommon mCommonComponent;

    public static void enableLogcat(Activity activity) {

        // A null field means no earlier call succeeded, so a failed lookup is simply retried on
        // the next call; this same setup block repeats in each method.
        if (null == mCommonComponent) {

            // This result only gates creation and is not used afterwards; the instance actually
            // kept comes from the factory.
            WAComponent component = WASdkProperties.getInstance().getComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON);

            if (null == component) {
                Log.e(WAConstants.TAG, "Common module dose not supported");
                return;
            }

            // The cast requires the factory's object to implement WAICommon, otherwise a
            // ClassCastException is thrown here and the field stays null.
            mCommonComponent = (WAICommon) WAComponentFactory.createComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON
            );

            if (null == mCommonComponent) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return;
            }
        }

        mCommonComponent.enableLogcat(activity);
    }

    public static void disableLogcat(Activity activity) {

        if (null == mCommonComponent) {

            WAComponent component = WASdkProperties.getInstance().getComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON);

            if (null == component) {
                Log.e(WAConstants.TAG, "Common module dose not supported");
                return;
            }

            mCommonComponent = (WAICommon) WAComponentFactory.createComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON
            );

            if (null == mCommonComponent) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return;
            }
        }

        mCommonComponent.disableLogcat(activity);
    }

    /**
     * Tag and message are passed through unchanged; if the module is unavailable, nothing is
     * logged through it, only the error via android.util.Log.
     */
    public static void log(String tag, String msg) {

        if (null == mCommonComponent) {

            WAComponent component = WASdkProperties.getInstance().getComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON);

            if (null == component) {
                Log.e(WAConstants.TAG, "Common module dose not supported");
                return;
            }

            mCommonComponent = (WAICommon) WAComponentFactory.createComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON
            );

            if (null == mCommonComponent) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return;
            }
        }

        mCommonComponent.log(tag, msg);
    }

    /**
     * sendTime is forwarded as given; no unit or range is checked here.
     */
    public static void logEvent(String platform, String eventName, long sendTime, String content) {

        if (null == mCommonComponent) {

            WAComponent component = WASdkProperties.getInstance().getComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON);

            if (null == component) {
                Log.e(WAConstants.TAG, "Common module dose not supported");
                return;
            }

            mCommonComponent = (WAICommon) WAComponentFactory.createComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON
            );

            if (null == mCommonComponent) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return;
            }
        }

        mCommonComponent.logEvent(platform, eventName, sendTime, content);
    }

    /**
     * If the common module cannot be obtained, the method returns before reaching the component,
     * so callback is never invoked.
     */
    public static void checkSelfPermission(
            @NonNull Activity activity,
            @NonNull String permission,
            final WAPermissionCallback callback) {

        if (null == mCommonComponent) {

            WAComponent component = WASdkProperties.getInstance().getComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON);

            if (null == component) {
                Log.e(WAConstants.TAG, "Common module dose not supported");
                return;
            }

            mCommonComponent = (WAICommon) WAComponentFactory.createComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON
            );

            if (null == mCommonComponent) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return;
            }
        }

        mCommonComponent.checkSelfPermission(activity, permission, callback);
    }

    /**
     * Unlike the other methods this one reports a result: false when the common module cannot be
     * obtained, otherwise whatever the component returns.
     */
    public static boolean onRequestPermissionsResult(
            @NonNull Activity activity,
            final int requestCode,
            final String[] permissions,
            final int[] grantResults) {

        if (null == mCommonComponent) {

            WAComponent component = WASdkProperties.getInstance().getComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON);

            if (null == component) {
                Log.e(WAConstants.TAG, "Common module dose not supported");
                return false;
            }

            mCommonComponent = (WAICommon) WAComponentFactory.createComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON
            );

            if (null == mCommonComponent) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return false;
            }
        }

        return mCommonComponent.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
}
