package com.wa.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import com.wa.sdk.ProxyTestBase;
import com.wa.sdk.common.WAConfig;
import com.wa.sdk.stubs.StubTrack;
import com.wa.sdk.user.WAUserProxy;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class WACoreProxyTest extends ProxyTestBase {

    @Test
    public void initializeStartsCoreComponentsReportsCampaignAndReadsMetaData() throws Exception {
        assertTrue(stubLogs("StubCore").contains("initialize Activity"));
        assertTrue(activity.getSharedPreferences(WAConfig.SHARE_PRE_CONFIG, Context.MODE_PRIVATE)
                .getBoolean(WAConfig.SP_KEY_CAMPAIGN_REPORTED, false));

        WASdkProperties properties = WASdkProperties.getInstance();
        assertEquals("example_app", properties.getSdkAppId());
        assertEquals("example_key", properties.getSdkAppKey());
        assertEquals("http://127.0.0.1:8080", properties.getSdkRequestBaseUrl());
        assertEquals("GOOGLE", properties.getChannel());
        assertEquals("3.4.2", properties.getSdkFingerId());
        assertEquals("com.wa.sdk.example", properties.getAppPackageName());
        assertEquals(WASdkProperties.VALUE_UNKNOWN, properties.getClientId());
        assertTrue(properties.isComponentSupported("APPSFLYER", "TRA"));
        assertFalse(properties.isComponentSupported("APPSFLYER", "USR"));
        assertTrue(properties.getSessionId().matches("[0-9a-f]{32}"));
        // the collection info carries the session id of this start
        assertEquals(properties.getSessionId(),
                new JSONObject(properties.getCollectionInfo()).getString("sessionId"));
    }

    @Test
    public void sessionStateFollowsUserIdServerAndLogout() {
        WASdkProperties properties = WASdkProperties.getInstance();
        WACoreProxy.setUserId("1001");
        for (String platform : new String[] {"WINGA", "APPSFLYER"}) {
            assertEquals("1001", ((StubTrack) WAComponentFactory.createComponent(platform, "TRA")).getUserId());
        }
        assertFalse("no login token yet", properties.isLogin());

        WAUserProxy.login(activity, "WINGA", new Recorder<>(), null);
        WACoreProxy.setServerId("s1");
        WACoreProxy.setLevel(7);
        assertTrue(properties.isLogin());
        assertTrue(properties.isOnServer());

        WAUserProxy.logout();
        assertFalse(properties.isLogin());
        assertFalse(properties.isOnServer());
        assertEquals(WASdkProperties.VALUE_INVALID, properties.getUserId());
        assertEquals(0, properties.getLevel());
    }

    @Test
    public void clientIdIsSavedForTheNextStart() throws Exception {
        WACoreProxy.setClientId("client-9");
        resetSdk();
        WACoreProxy.initialize(activity);
        assertEquals("client-9", WASdkProperties.getInstance().getClientId());
    }

    @Test
    public void setDebugModeSwitchesLogsAndReachesCoreComponents() {
        ShadowLog.clear();
        WACoreProxy.setDebugMode(true);
        assertTrue(WASdkProperties.getInstance().isDebugMode());
        assertTrue(stubLogs("StubCore").contains("setDebugMode true"));
        com.wa.sdk.common.utils.LogUtil.d("DebugTag", "shown");
        assertEquals(1, ShadowLog.getLogsForTag("DebugTag").size());

        WACoreProxy.setDebugMode(false);
        com.wa.sdk.common.utils.LogUtil.d("DebugTag", "hidden");
        assertEquals(1, ShadowLog.getLogsForTag("DebugTag").size());
    }

    @Test
    public void factoryGivesOneInstancePerPairAndNullForWhatItCannotMake() {
        WASdkProperties.getInstance().getCompoentsByPlatform("WINGA")
                .put("HUP", new WAComponent("WINGA", "HUP", "com.wa.sdk.stubs.NoSuchComponent"));
        assertNull(WAComponentFactory.createComponent("WINGA", "HUP"));
        assertNull(WAComponentFactory.createComponent("GOOGLE", "USR"));
        assertSame(WAComponentFactory.createComponent("WINGA", "USR"), WAComponentFactory.createComponent("WINGA", "USR"));
        assertNotSame(WAComponentFactory.createComponent("WINGA", "USR"), WAComponentFactory.createComponent("FACEBOOK", "USR"));
    }

    @Test
    public void initializeFailsOnMissingMetaDataKey() throws Exception {
        Bundle metaData = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
        metaData.remove(WASdkProperties.META_KEY_SDK_APP_KEY);
        resetSdk();
        try {
            WACoreProxy.initialize(activity);
            fail("initialize passed without " + WASdkProperties.META_KEY_SDK_APP_KEY);
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains(WASdkProperties.META_KEY_SDK_APP_KEY));
        }
    }

    static List<String> stubLogs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
