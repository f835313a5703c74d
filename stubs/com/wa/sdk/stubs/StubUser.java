/*
 * Stand-in for a user component (WAIUser), which in a game logs in through the SDK's account
 * server or a third party. Each login makes a new user id and token here, saves the token as the
 * login token and the id in WASdkProperties; bound accounts are kept in memory.
 */
package com.wa.sdk.stubs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.WAConfig;
import com.wa.sdk.common.WASharedPrefHelper;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.user.WAIUser;
import com.wa.sdk.user.model.WAAccountCallback;
import com.wa.sdk.user.model.WAAccountResult;
import com.wa.sdk.user.model.WABindCallback;
import com.wa.sdk.user.model.WALoginResult;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class StubUser implements WAIUser {

    private static final String TAG = "StubUser";

    private final Map<String, String> mBoundAccounts = new TreeMap<String, String>();

    @Override
    public void initialize(Context context) {
        Log.i(TAG, "initialize");
    }

    @Override
    public void login(Activity activity, boolean isUIOperate, WACallback<WALoginResult> callback, String info) {
        newLogin(callback);
    }

    @Override
    public void loginUI(Activity activity, boolean enableCache, WACallback<WALoginResult> callback) {
        newLogin(callback);
    }

    @Override
    public void logout() {
        loginPreferences().saveString(WAConfig.SP_KEY_LOGIN_WA_TOKEN, "");
        WASdkProperties.getInstance().logout();
        Log.i(TAG, "logout " + StubCore.platformOf(this, WAConstants.MODULE_USER));
    }

    @Override
    public void bindingAccount(Activity activity, String platform, String extInfo, WABindCallback callback) {
        String platformUserId = platform.toLowerCase() + "_" + UUID.randomUUID().toString().substring(0, 8);
        mBoundAccounts.put(platform, platformUserId);
        callback.onSuccess(200, "Bound " + platform, new WAResult(200, platformUserId));
    }

    @Override
    public void queryBoundAccount(WACallback<WAAccountResult> callback) {
        callback.onSuccess(200, "Bound accounts", new WAAccountResult(200, "Bound accounts",
                new TreeMap<String, String>(mBoundAccounts)));
    }

    @Override
    public void unBindAccount(String platform, String platformUserId, WACallback<WAResult> callback) {
        if (null == platformUserId || !platformUserId.equals(mBoundAccounts.get(platform))) {
            callback.onError(400, platform + " account " + platformUserId + " is not bound", null, null);
            return;
        }
        mBoundAccounts.remove(platform);
        callback.onSuccess(200, "Unbound " + platform, new WAResult(200, platformUserId));
    }

    @Override
    public void createNewAccount(WACallback<WALoginResult> callback) {
        newLogin(callback);
    }

    @Override
    public void openAccountManager(Activity activity, WAAccountCallback callback) {
        queryBoundAccount(callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    private void newLogin(WACallback<WALoginResult> callback) {
        String platform = StubCore.platformOf(this, WAConstants.MODULE_USER);
        String userId = String.valueOf(UUID.randomUUID().getMostSignificantBits() >>> 1);
        String token = UUID.randomUUID().toString();
        loginPreferences().saveString(WAConfig.SP_KEY_LOGIN_WA_TOKEN, token);
        WASdkProperties.getInstance().setUserId(userId);
        Log.i(TAG, "login " + platform + " " + userId);
        if (null != callback) {
            callback.onSuccess(200, "Login success", new WALoginResult(200, "Login success", userId, token, platform));
        }
    }

    private static WASharedPrefHelper loginPreferences() {
        return WASharedPrefHelper.newInstance(StubCore.sContext, WAConfig.SHARE_PRE_LOGIN_CONFIG);
    }
}
