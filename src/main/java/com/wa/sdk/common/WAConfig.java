/*
 * Holds fixed strings and numbers used by pay, track, login and Facebook code: relative request
 * paths, preference group names, preference entry names and numeric defaults. The pay paths are
 * relative; the product, order and pay UI paths begin with a slash and a version segment, while
 * the success, failure and cancel values are bare names. Preference names share the wa_sdk_
 * prefix. Values are persisted or sent as they stand, so editing one breaks lookups of data stored
 * under the old string.
 */
package com.wa.sdk.common;

public final class WAConfig {

    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private WAConfig() { }

    /* Pay */
    public static final String URL_GET_PRODUCTS = "/v1/pay/products.do";
    /**
     * Version 1 and version 2 product paths coexist, so callers choose which version they request.
     */
    public static final String URL_GET_PRODUCTS_V2 = "/v2/pay/products.do";
    public static final String URL_CREATE_ORDER = "/v3/pay/create_order.do";
    public static final String URL_PAY_UI = "/v2/pay/do_pay.do";
    /**
     * These three values carry no leading slash or version segment, unlike the paths above.
     */
    public static final String URL_PAY_UI_SUCCESS = "success.do";
    public static final String URL_PAY_UI_FAIL = "failure.do";
    public static final String URL_PAY_UI_CANCEL = "cancel.do";

    public static final String SHARE_PRE_CONFIG = "wa_sdk_config";

    /**
     * Facebook secret and token names are kept alongside other config entry names in this one set.
     */
    public static final String SP_KEY_FB_SECRET_KEY = "wa_sdk_fb_secret_key";
    public static final String SP_KEY_FB_APP_TOKEN = "wa_sdk_fb_app_token";

    /**
     * Client, channel and campaign id entries share one naming pattern, wa_sdk_ followed by the
     * field name.
     */
    public static final String SP_KEY_CLIENT_ID = "wa_sdk_client_id";
    public static final String SP_KEY_CHANNEL_ID = "wa_sdk_channel_id";
    public static final String SP_KEY_CAMPAIGN_ID = "wa_sdk_campaign_id";

    public static final String SP_KEY_PAY_REORDER_DELAY = "wa_sdk_pay_order_delay";
    public static final String SP_KEY_PAYMENT_REPORT_TIME = "wa_sdk_payment_report_time";
    public static final String SP_KEY_PAY_ORDER_TIME = "wa_sdk_pay_order_time";

    /**
     * Patch and extend entries, including the show guard flag, are plain names; their stored types
     * are decided by the code that reads them.
     */
    public static final String SP_KEY_PATCH_VERSION = "wa_sdk_patch_version";
    public static final String SP_KEY_PATCH_ID = "wa_sdk_patch_id";
    public static final String SP_KEY_SHOW_GUARD = "wa_sdk_extend_show_guard";
    public static final String SP_KEY_ENABLE_EXTEND = "wa_sdk_enable_extend";
    public static final String SP_KEY_ENABLE_PATCH = "wa_sdk_enable_patch";

    /* Track */
    // 初始化参数：是否已上报campaign
    public static final String SP_KEY_CAMPAIGN_REPORTED = "wa_sdk_campaign_reported";

    /* Login SharedPreference config */
    public static final String SHARE_PRE_LOGIN_CONFIG = "wa_sdk_login_config";
    /**
     * A second group name, separate from the login group, is given for pay data.
     */
    public static final String SHARE_PRE_PAY_CONFIG = "wa_sdk_pay_config";

    public static final String SP_KEY_LOGIN_WA_USER_ID = "wa_sdk_login_wa_sdk_user_id";
    public static final String SP_KEY_LOGIN_WA_TOKEN = "wa_sdk_login_wa_token";
    public static final String SP_KEY_LOGIN_PLATFORM_USER_ID = "wa_sdk_login_platform_user_id";
    public static final String SP_KEY_LOGIN_PLATFORM_TOKEN = "wa_sdk_login_platform_token";
    public static final String SP_KEY_LOGIN_PLATFORM = "wa_sdk_login_platform";
    /**
     * The six login entries cover WA and platform user ids and tokens, plus the platform and flow;
     * flow values would be the LOGIN_FLOW_TYPE codes if callers use them.
     */
    public static final String SP_KEY_LOGIN_FLOW = "wa_sdk_login_flow";

    /* Facebook share object key */
    public static final String FB_OPEN_GRAPH_CREATE_OBJECT_KEY = "fbsdk:create_object";

    /* PAYMENT re-order delay time */
    public static final int PAY_REORDER_DELAY_DEFAULT = 3;

    /**
     * A bare number with no unit attached here; its meaning depends on the code that reads it.
     */
    public static final int PAYMENT_REPORT_TIME = 15;

    /* Prevent multiple tap event time interval */
    public static final int PREVENT_MULTIPLE_TAP_TIME = 1000;

}
