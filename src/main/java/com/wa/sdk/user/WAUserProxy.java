package com.wa.sdk.user;

import android.app.Activity;
import android.content.Intent;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAComponent;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.user.model.WAAccountCallback;
import com.wa.sdk.user.model.WAAccountResult;
import com.wa.sdk.user.model.WABindCallback;
import com.wa.sdk.user.model.WALoginResult;

import java.util.Map;

/**
 * WAUser工厂类，管理WAUser组件
 */
public final class WAUserProxy {

    /**
     * To set login flow type.
     *
     * @param type Login flow single-channel type
     */
    public static void setLoginFlowType(int type) {
        // Stored in WASdkProperties for the components to read; nothing here checks the range of
        // type.
        WASdkProperties.getInstance().setLoginFlowType(type);
    }

    /**
     * 创建一个WAUser实例并启动登录
     *
     * @param activity 登录界面所在的Activity
     * @param platform 第三方帐号平台类型
     * @param callback 登录请求的回调
     * @param extInfo 登录时需要传入的额外参数
     */
    public static void login(Activity activity, String platform, WACallback<WALoginResult> callback, String extInfo) {
        // The component is chosen by the caller's platform id under module "USR". An unknown
        // platform yields null and a -102 error.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(platform, WAConstants.MODULE_USER);
        if (null == user) {
            if (null != callback) {
                String msg = "Login api not supported for " + platform + " platform : load api failed";
                // Error code -102 means the component could not be loaded. With a null callback
                // the failure is silent.
                callback.onError(-102, msg, null, null);
            }
            return;
        }

        // Calls through this entry always pass isUIOperate as false.
        user.login(activity, false, callback, extInfo);
    }

    public static void loginUI(Activity activity, boolean enableCache, WACallback<WALoginResult> callback) {
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (null == user) {
            if (null != callback) {
                String msg = "Login api not supported ui login : load api failed";
                callback.onError(-102, msg, null, null);
            }
            return;
        }

        user.loginUI(activity, enableCache, callback);
    }

    /**
     * 启动登出操作
     */
    public static void logout() {
        // Every registered "USR" component is logged out, not only the one used to log in. Entries
        // whose component cannot be created are skipped.
        Map<String, WAComponent> components = WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_USER);
        for (WAComponent component : components.values()) {
            WAIUser user = (WAIUser) WAComponentFactory.createComponent(component.getPlaf(), component.getModule());
            if (null != user) {
                user.logout();
            }
        }
    }

    /**
     * Binding an additional third-party account to user's WA account.
     *
     * @param activity The activity to start binding process
     * @param platform The platform id of third-party account to binding
     * @param extInfo Extra info for binding
     * @param callback The callback to get the result.
     */
    public static void bindingAccount(Activity activity, String platform, String extInfo, WABindCallback callback) {
        // If the "WINGA" component is missing, a given callback gets a -102 error and the message
        // is logged. The same holds for the account methods below.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (null == user) {
            if (null != callback) {
                String msg = "WA account manager not supported";
                LogUtil.e(WAConstants.TAG, "WAUserProxy--" + msg);
                callback.onError(-102, msg, null, null);
            }
            return;
        }

        user.bindingAccount(activity, platform, extInfo, callback);
    }

    /**
     * Query user's all the bounded third-party accounts.
     *
     * @param callback The callback to get result of accounts query.
     */
    public static void queryBoundAccount(WACallback<WAAccountResult> callback) {
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (null == user) {
            if (null != callback) {
                String msg = "WA account manager not supported";
                LogUtil.e(WAConstants.TAG, "WAUserProxy--" + msg);
                callback.onError(-102, msg, null, null);
            }
            return;
        }

        user.queryBoundAccount(callback);
    }

    /**
     * Unbinding an exist third-party account from user's WA account.
     *
     * @param platform The platform id of third-party account to unbinding
     * @param platformUserId The userId of third-party account to unbinding
     * @param callback The callback to get result of unbinding operation.
     */
    public static void unBindAccount(String platform, String platformUserId, WACallback<WAResult> callback) {
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (null == user) {
            if (null != callback) {
                String msg = "WA account manager not supported";
                LogUtil.e(WAConstants.TAG, "WAUserProxy--" + msg);
                callback.onError(-102, msg, null, null);
            }
            return;
        }

        user.unBindAccount(platform, platformUserId, callback);
    }

    /**
     * To logout current account and login with target third-party account.
     *
     * @param activity The activity to start switching process
     * @param platform The platform id of third-party account to switch
     * @param callback The callback to get the result of the operation.
     */
    public static void switchAccount(Activity activity, String platform, WACallback<WALoginResult> callback) {
        // The order matters: every user component ends its session before the target platform logs
        // in. Running login first would let logout end the new session. No extra info is passed to
        // login.
        logout();
        login(activity, platform, callback, null);
    }

    /**
     * Create a new Guest account to login without switching from existed account.
     *
     * @param callback The callback to get the result of the operation.
     */
    public static void createNewAccount(WACallback<WALoginResult> callback) {
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (null == user) {
            if (null != callback) {
                String msg = "WA account manager not supported";
                LogUtil.e(WAConstants.TAG, "WAUserProxy--" + msg);
                callback.onError(-102, msg, null, null);
            }
            return;
        }

        user.createNewAccount(callback);
    }

    /**
     * To open account manager view
     *
     * @param activity The parent activity of account manager.
     * @param callback The callback to get the operation result.
     */
    public static void openAccountManager(Activity activity, WAAccountCallback callback) {
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (null == user) {
            if (null != callback) {
                String msg = "WA account manager not supported";
                LogUtil.e(WAConstants.TAG, "WAUserProxy--" + msg);
                callback.onError(-102, msg, null, null);
            }
            return;
        }

        user.openAccountManager(activity, callback);
    }

    /**
     * 提供Activity的回调接口，在这里执行登录功能的相关操作，如获取result
     *
     * @param requestCode Activity的请求码
     * @param resultCode Activity结果码
     * @param data Activity回调数据
     * @return 返回true代表操作被处理
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stays false when no "USR" components are registered.
        boolean ret = false;
        Map<String, WAComponent> components = WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_USER);
        for (WAComponent component : components.values()) {
            WAIUser user = (WAIUser) WAComponentFactory.createComponent(component.getPlaf(), component.getModule());
            if (null != user) {
                // The "|=" operator does not short-circuit. Every component still receives the
                // result after an earlier one has handled it, and true means at least one
                // component handled it.
                ret |= user.onActivityResult(requestCode, resultCode, data);
            }
        }

        return ret;
    }
}
