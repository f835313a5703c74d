/*
 * Gathers the SDK's shared constants: module codes, channel names, login flow types, gender codes,
 * pay channel status and pay method values, currency codes and Facebook permission names. TAG is
 * built once, at class initialization, by appending WASdkInterfaceVersion.BUILD, so every log tag
 * carries the interface version. The proxies pair CHANNEL_WA with a MODULE_ code to ask the
 * component factory for a module.
 */
package com.wa.sdk;

public class WAConstants {

    /* TAG */
    public static final String TAG = "_INTERFACE_" + WASdkInterfaceVersion.BUILD;

    /* Module name */
    public static final String MODULE_CORE = "CORE";
    /**
     * Module codes below MODULE_CORE are three-letter strings used as lookup keys, so changing a
     * value changes which component the factory returns.
     */
    public static final String MODULE_USER = "USR";
    public static final String MODULE_PAY = "PAY";
    public static final String MODULE_TRACK = "TRA";
    public static final String MODULE_SOCIAL = "SOC";
    public static final String MODULE_APP_WALL = "APW";
    public static final String MODULE_HOT_UPDATE = "HUP";
    public static final String MODULE_COMMON = "CMN";

    /* Channels */
    public static final String CHANNEL_GOOGLE = "GOOGLE";
    public static final String CHANNEL_APPLE = "APPLE";
    public static final String CHANNEL_FACEBOOK = "FACEBOOK";
    public static final String CHANNEL_APPSFLYER = "APPSFLYER";
    public static final String CHANNEL_CHARTBOOST = "CHARTBOOST";
    public static final String CHANNEL_WA = "WINGA";
    public static final String CHANNEL_WEBPAY = "WEBPAY";

    /* Login flow type */
    public static final int LOGIN_FLOW_TYPE_DEFAULT = 1;        // default flow
    /**
     * Flow types start at 1, so a value of 0 matches neither flow.
     */
    public static final int LOGIN_FLOW_TYPE_REBIND = 2;         // user rebinding flow

    /* Gender */
    public static final int GENDER_FEMALE = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_UNKNOWN = 2;

    /* Pay */
    public static final int PAY_CHANNEL_STATUS_OPEN = 1;
    /**
     * Open is 1 and closed is -1, so a zero status matches neither.
     */
    public static final int PAY_CHANNEL_STATUS_CLOSED = -1;

    public static final int PAY_METHOD_NATIVE = 1;
    public static final int PAY_METHOD_WEBVIEW = 2;

    /* Currency */
    public static final String CURRENCY_BRL = "BRL";     // Brazilian Real
    public static final String CURRENCY_CAD = "CAD";     // Canadian Dollar
    public static final String CURRENCY_CNY = "CNY";     // Yuan Renminbi
    public static final String CURRENCY_EUR = "EUR";     // Euro Member Countries
    public static final String CURRENCY_GBP = "GBP";     // British Pound
    public static final String CURRENCY_HKD = "HKD";     // Hong Kong Dollar
    public static final String CURRENCY_JPY = "JPY";     // Japanese Yen
    public static final String CURRENCY_KPW = "KPW";     // North Korean Won
    public static final String CURRENCY_KRW = "KRW";     // Korean Won
    /**
     * Named without the CURRENCY_ prefix, so it is referenced as WAConstants.TWD.
     */
    public static final String TWD = "TWD";     // Ntd Currencies
    public static final String CURRENCY_USD = "USD";     // United States Dollar
    public static final String CURRENCY_VND = "VND";     // Dong

    /* Facebook Permission */
    public static final String FB_PERMISSION_PUBLIC_PROFILE = "public_profile";
    public static final String FB_PERMISSION_USER_FRIENDS = "user_friends";
    public static final String FB_PERMISSION_PUBLISH_ACTIONS = "publish_actions";

    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private WAConstants() {}

}
