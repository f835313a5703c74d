package com.wa.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.wa.sdk.ProxyTestBase;
import com.wa.sdk.common.model.WAPermissionCallback;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

public class WACommonProxyTest extends ProxyTestBase {

    private String answeredPermission;
    private Boolean granted;

    private final WAPermissionCallback callback = new WAPermissionCallback() {
        @Override
        public void onRequestPermissionResult(String permission, boolean isGranted) {
            answeredPermission = permission;
            granted = isGranted;
        }
    };

    @Test
    public void logcatSwitchGatesLogs() {
        WACommonProxy.enableLogcat(activity);
        WACommonProxy.log("GameTag", "on");
        WACommonProxy.logEvent("WINGA", "level_up", 5L, "{}");
        WACommonProxy.disableLogcat(activity);
        WACommonProxy.log("GameTag", "off");
        assertEquals(1, ShadowLog.getLogsForTag("GameTag").size());
        assertEquals("on", ShadowLog.getLogsForTag("GameTag").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag(com.wa.sdk.WAConstants.TAG).get(0).msg.contains("level_up"));
    }

    @Test
    public void grantedPermissionIsAnsweredAtOnce() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WACommonProxy.checkSelfPermission(activity, Manifest.permission.CAMERA, callback);
        assertEquals(Manifest.permission.CAMERA, answeredPermission);
        assertTrue(granted);
    }

    @Test
    public void deniedPermissionIsRequestedAndAnsweredFromItsResult() {
        WACommonProxy.checkSelfPermission(activity, Manifest.permission.CAMERA, callback);
        assertNull(granted);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        int[] results = {PackageManager.PERMISSION_GRANTED};
        assertFalse(WACommonProxy.onRequestPermissionsResult(activity, request.requestCode + 1,
                request.requestedPermissions, results));
        assertNull(granted);
        assertTrue(WACommonProxy.onRequestPermissionsResult(activity, request.requestCode,
                request.requestedPermissions, results));
        assertTrue(granted);
    }
}
