/*
 * Exercises WAUserProxy's login, account and settings calls. It checks what reaches the callbacks,
 * and what the calls leave behind in WASdkProperties and in the login shared preferences. Since
 * every login yields a new user id, the tests compare ids for difference or against the stored id
 * rather than against fixed values. Bound accounts are checked through the callbacks alone, by
 * binding, querying and unbinding in order.
 */
package com.wa.sdk.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.wa.sdk.ProxyTestBase;
import com.wa.sdk.common.WAConfig;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.user.model.WAAccountCallback;
import com.wa.sdk.user.model.WAAccountResult;
import com.wa.sdk.user.model.WABindCallback;
import com.wa.sdk.user.model.WALoginResult;

import org.junit.Test;

public class WAUserProxyTest extends ProxyTestBase {

    /**
     * bindingAccount takes a WABindCallback rather than a plain WACallback, so the Recorder is
     * given that interface as well.
     */
    static class BindRecorder extends Recorder<WAResult> implements WABindCallback {}

    /**
     * openAccountManager needs a WAAccountCallback, so this Recorder also implements it.
     */
    static class AccountRecorder extends Recorder<WAAccountResult> implements WAAccountCallback {}

    @Test
    public void loginLoginUISwitchAccountAndLogout() {
        Recorder<WALoginResult> login = new Recorder<>();
        WAUserProxy.login(activity, "FACEBOOK", login, null);
        assertTrue(login.success);
        assertEquals("FACEBOOK", login.result.getPlatform());
        // A successful login stores its user id in WASdkProperties and its token in the login
        // preferences, and both must match the callback.
        assertEquals(login.result.getUserId(), WASdkProperties.getInstance().getUserId());
        assertEquals(login.result.getToken(), loginToken());

        Recorder<WALoginResult> ui = new Recorder<>();
        // loginUI takes no platform name, yet the result is expected to carry WINGA as its
        // platform.
        WAUserProxy.loginUI(activity, true, ui);
        assertEquals("WINGA", ui.result.getPlatform());

        Recorder<WALoginResult> switched = new Recorder<>();
        WAUserProxy.switchAccount(activity, "FACEBOOK", switched);
        assertEquals("FACEBOOK", switched.result.getPlatform());
        // The ids differ because every login, including the one inside switchAccount, makes a new
        // user id.
        assertNotEquals(ui.result.getUserId(), switched.result.getUserId());
        assertTrue("switchAccount logs out before it logs in", WASdkProperties.getInstance().isLogin());

        WAUserProxy.logout();
        // loginToken's default is null, so an empty string shows that logout wrote the token as
        // empty rather than removing the key.
        assertEquals("", loginToken());
        assertFalse(WASdkProperties.getInstance().isLogin());
    }

    @Test
    public void accountsAreBoundQueriedAndUnbound() {
        BindRecorder bind = new BindRecorder();
        WAUserProxy.bindingAccount(activity, "FACEBOOK", null, bind);
        assertTrue(bind.success);
        // The bind result's message carries the platform user id, which the unbind call below must
        // match exactly.
        String platformUserId = bind.result.getMessage();

        AccountRecorder manager = new AccountRecorder();
        WAUserProxy.openAccountManager(activity, manager);
        // The account manager reports bound accounts as a map keyed by platform name.
        assertEquals(platformUserId, manager.result.getAccounts().get("FACEBOOK"));

        Recorder<WAResult> unbind = new Recorder<>();
        WAUserProxy.unBindAccount("FACEBOOK", platformUserId, unbind);
        assertTrue(unbind.success);
        Recorder<WAAccountResult> query = new Recorder<>();
        WAUserProxy.queryBoundAccount(query);
        assertTrue(query.result.getAccounts().isEmpty());

        Recorder<WAResult> again = new Recorder<>();
        // Unbinding the same id a second time fails, because that platform is no longer bound.
        WAUserProxy.unBindAccount("FACEBOOK", platformUserId, again);
        assertFalse(again.success);
    }

    @Test
    public void createNewAccountLogsInAGuest() {
        Recorder<WALoginResult> first = new Recorder<>();
        Recorder<WALoginResult> guest = new Recorder<>();
        WAUserProxy.login(activity, "WINGA", first, null);
        // createNewAccount takes neither an activity nor a platform. The guest it logs in replaces
        // the current user id in WASdkProperties.
        WAUserProxy.createNewAccount(guest);
        assertTrue(guest.success);
        assertNotEquals(first.result.getUserId(), guest.result.getUserId());
        assertEquals(guest.result.getUserId(), WASdkProperties.getInstance().getUserId());
    }

    @Test
    public void unregisteredPlatformFailsWithMinus102() {
        Recorder<WALoginResult> login = new Recorder<>();
        WAUserProxy.login(activity, "GOOGLE", login, null);
        // Login on an unregistered platform fails with -102 and no result, unlike the social
        // calls, which use 400.
        assertEquals(Integer.valueOf(-102), login.code);
        assertNull(login.result);
        // A null callback must not throw, and the failed login must leave the user logged out.
        WAUserProxy.login(activity, "GOOGLE", null, null);
        assertFalse(WASdkProperties.getInstance().isLogin());
    }

    @Test
    public void setLoginFlowTypeKeepsOnlyOneAndTwo() {
        WAUserProxy.setLoginFlowType(2);
        // A value other than 1 or 2 is ignored, so the 2 set just before stays in force.
        WAUserProxy.setLoginFlowType(5);
        assertEquals(2, WASdkProperties.getInstance().getLoginFlowType());
        // The default of 1 in getInt means a 2 here proves the value was actually saved to the
        // preferences.
        assertEquals(2, activity.getSharedPreferences(WAConfig.SHARE_PRE_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .getInt(WAConfig.SP_KEY_LOGIN_FLOW, 1));
    }

    @Test
    public void onActivityResultIsUnhandledByComponentsThatStartedNothing() {
        assertFalse(WAUserProxy.onActivityResult(1, 0, null));
    }

    /**
     * Returns null when no token has ever been saved, and an empty string after logout.
     */
    private String loginToken() {
        return activity.getSharedPreferences(WAConfig.SHARE_PRE_LOGIN_CONFIG, Context.MODE_PRIVATE)
                .getString(WAConfig.SP_KEY_LOGIN_WA_TOKEN, null);
    }
}
