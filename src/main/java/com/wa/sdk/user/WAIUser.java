package com.wa.sdk.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.user.model.WAAccountCallback;
import com.wa.sdk.user.model.WAAccountResult;
import com.wa.sdk.user.model.WABindCallback;
import com.wa.sdk.user.model.WALoginResult;

/**
 * User component api,which defines the basic login behaviour.
 */
public interface WAIUser {

    /**
     * Takes a Context rather than an Activity. The flows below that may show a screen (login,
     * binding, account manager) take an Activity instead.
     */
    void initialize(Context context);

    /**
     * Start login flow, login flow may show login dialog.
     *
     * @param activity The activity to start login flow
     * @param isUIOperate If current operation is call from UI
     * @param callback The callback to get result of login flow
     * @param info Some extra info for login flow
     */
    void login(Activity activity, boolean isUIOperate, WACallback<WALoginResult> callback, String info);

    /**
     * WAUserProxy.loginUI always sends this call to the "WINGA" user component, whatever platform
     * the caller has in mind, and passes enableCache through unchanged. Unlike login, it takes no
     * isUIOperate flag and no extra info string.
     */
    void loginUI(Activity activity, boolean enableCache, WACallback<WALoginResult> callback);

    /**
     * Start logout flow
     */
    void logout();

    /**
     * Binding an additional third-party account to user's WA account.
     *
     * @param activity The activity to start binding process
     * @param platform The platform id of third-party account to binding
     * @param extInfo Extra info for binding
     * @param callback The callback to get the result.
     */
    void bindingAccount(Activity activity, String platform, String extInfo, WABindCallback callback);

    /**
     * Query user's all the bounded third-party accounts.
     *
     * @param callback The callback to get result of accounts query.
     */
    void queryBoundAccount(WACallback<WAAccountResult> callback);

    /**
     * Unbinding an exist third-party account from user's WA account.
     *
     * @param platform The platform id of third-party account to unbinding
     * @param platformUserId The userId of third-party account to unbinding
     * @param callback The callback to get result of unbinding operation.
     */
    void unBindAccount(String platform, String platformUserId, WACallback<WAResult> callback);

    /**
     * Create a new Guest account to login without switching from existed account.
     *
     * @param callback The callback to get the result of the operation.
     */
    void createNewAccount(WACallback<WALoginResult> callback);

    /**
     * To open account manager view
     *
     * @param activity The parent activity of account manager.
     * @param callback The callback to get the operation result.
     */
    void openAccountManager(Activity activity, WAAccountCallback callback);


    /**
     * 接收Activity的生命周期回调
     *
     * @param requestCode Activity的请求码
     * @param resultCode Activity结果码
     * @param data Activity回调数据
     * @return 返回结果
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
