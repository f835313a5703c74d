package com.wa.sdk.appwall;

import static org.junit.Assert.assertEquals;

import com.wa.sdk.ProxyTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class WAApwProxyTest extends ProxyTestBase {

    @Test
    public void appWallShowsAndHidesItsIcon() {
        WAApwProxy.showEntryFlowIcon(activity);
        WAApwProxy.hideEntryFlowIcon(activity);
        assertEquals("entry flow icon shown: true", ShadowLog.getLogsForTag("StubApw").get(0).msg);
        assertEquals("entry flow icon shown: false", ShadowLog.getLogsForTag("StubApw").get(1).msg);
    }
}
