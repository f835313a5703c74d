/*
 * Holds the SDK's process-wide settings and device and user state in one lazily created singleton.
 * initialize must run first: it loads the component table from the bundled config asset and
 * requires three manifest meta-data keys. It then reads device identifiers, restores the saved
 * channel, campaign and login-flow values from shared preferences, and builds a session id and a
 * JSON snapshot of the device. After that, the synchronized getters and setters serve the rest of
 * the SDK. Several setters write through to shared preferences, and the component lookups say
 * which platform provides which module.
 */
package com.wa.sdk.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.WAConfig;
import com.wa.sdk.common.WANetworkManager;
import com.wa.sdk.common.WASharedPrefHelper;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.common.utils.StringUtil;
import com.wa.sdk.common.utils.WAUtil;
import com.wa.sdk.track.WAITrack;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public final class WASdkProperties {

	/**
	 * sdk configuration file
	 */
	private static final String SDK_CONFIG_FILE = "wa_sdk_config.xml";

	public static final String DEFAULT_PLATFORM = "android";

	public static final String VALUE_UNKNOWN = "_unknown";

	public static final String VALUE_ORGANIC = "_organic";

	public static final String VALUE_INVALID = "-1";

	/**
	 * key in the AndroidManifest.xml for sdk app id
	 */
	public static final String META_KEY_SDK_APP_ID = "com.wa.sdk.APP_ID";

	/**
	 * key in the AndroidManifest.xml for sdk app key
	 */
	public static final String META_KEY_SDK_APP_KEY = "com.wa.sdk.APP_KEY";

	/**
	 * key in the AndroidManifest.xml for sdk request https base url
	 */
	public static final String META_KEY_SDK_HTTP_BASE_URL = "com.wa.sdk.HTTP_BASE_URL";

	/**
	 * key in the AndroidManifest.xml for sdk tracking https base url.
	 */
	public static final String META_KEY_TRACK_BASE_URL = "com.wa.sdk.track.BASE_URL";

	/**
	 * key in the AndroidManifest.xml for sdk default channel.
	 */
	public static final String META_KEY_SDK_CHANNEL = "com.wa.sdk.CHANNEL";

	/**
	 * the sdk id
	 */
	public static final String SDK_ID = "com.wa.sdk";

	/**
	 * Supported components
	 */
	private final SortedMap<String, SortedMap<String, WAComponent>> mSupportedComponents =
			new TreeMap<String, SortedMap<String, WAComponent>>();

	/**
	 * the debug mode default false
	 */
	public boolean mDebugMode = false;

	/**
	 * Preference key for the tracking switch, read and written through mSdkConfigSPHelper by
	 * initialize, setTrackingEnable and isTrackingEnabled.
	 */
	private final String SP_KEY_ENABLE_TRACKING = "sdk_enable_tracking";

	private String mSdkAppId;
	private String mSdkAppKey;
	/**
	 * Replaced in initialize by the version string read from the config asset.
	 */
	private String mSdkFingerId = VALUE_UNKNOWN;
	private String mOS = DEFAULT_PLATFORM;
	private int mOSVersion = Build.VERSION.SDK_INT;
	private String mClientModel = Build.MODEL;
	private String mAppPackageName = "";
	private int mPublishAppVer;
	private String mAndroidId = VALUE_UNKNOWN;
	private String mClientId = VALUE_UNKNOWN;
	private String mDeviceId = VALUE_UNKNOWN;
	private String mMac = VALUE_UNKNOWN;
	private String mUserId = VALUE_INVALID;	//wa user id
	private String mGameUserId = VALUE_INVALID;	//wa game user id
	private String mServerId = VALUE_UNKNOWN;
	/**
	 * Boxed Integer, so getLevel unboxes it; it is reset to 0 by logout.
	 */
	private Integer mLevel = 0;
	private String mSessionId = VALUE_UNKNOWN;
	private String mChannelId = VALUE_UNKNOWN;
	private String mCampaignId = VALUE_UNKNOWN;
	private String mChannel = VALUE_UNKNOWN;
	private int mLoginFlowType = WAConstants.LOGIN_FLOW_TYPE_DEFAULT;
	private String mSdkBaseUrl;

	/**
	 * Null until initialize runs, so every method that reads it without an mInitialized check
	 * needs initialize to have succeeded first, or it throws NullPointerException.
	 */
	private WASharedPrefHelper mSdkConfigSPHelper;
	private WASharedPrefHelper mLoginSPHelper;

	private boolean mInitialized = false;

	private static WASdkProperties mInstance = null;

	private String mCollectionInfo = "";

	private WASdkProperties() {

	}

	/**
	 * Locks on the class object, so concurrent first calls still create exactly one instance.
	 */
	public static WASdkProperties getInstance() {
		synchronized (WASdkProperties.class) {
			if (null == mInstance) {
				mInstance = new WASdkProperties();
			}
			return mInstance;
		}
	}

	public void initialize(Context context) {
		// A second call after success returns at once; after a failed call mInitialized is still
		// false, so a later call runs the whole sequence again.
		if (mInitialized) {
			return;
		}

		// read wa_sdk_config.xml.
		try {
			WASdkConfig sdkConfig = WASdkConfigParser.parse(context.getAssets().open(SDK_CONFIG_FILE));
			// putAll replaces entries by platform key, so a repeated run after an earlier failure
			// overwrites rather than duplicates platforms.
			mSupportedComponents.putAll(sdkConfig.getSupportedComponents());
			mSdkFingerId = sdkConfig.getVersion();
		} catch (IOException e) {
			throw new IllegalStateException("sdk config file not found.", e);
		} catch (XmlPullParserException e) {
			throw new IllegalStateException("sdk config file parse error.", e);
		}

		// get meta data from AndroidManifest.xml
		Bundle metaData = WAUtil.getMataDatasFromManifest(context);
		// A missing or empty meta-data bundle aborts initialization before any identifier is read.
		if (null == metaData || metaData.isEmpty()) {
			mInitialized = false;
			throw new IllegalStateException("Meta-data config error");
		}

		checkMetaData(metaData);

		// sdk config
		mSdkAppId = String.valueOf(metaData.get(META_KEY_SDK_APP_ID));
		// String.valueOf turns a non-string manifest value into text, so a numeric key such as
		// 12345 becomes "12345".
		mSdkAppKey = String.valueOf(metaData.get(META_KEY_SDK_APP_KEY));
		mSdkBaseUrl = String.valueOf(metaData.get(META_KEY_SDK_HTTP_BASE_URL));
		mOS = DEFAULT_PLATFORM;
		mAndroidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		mClientId = WAUtil.getClientId(context);
		mDeviceId = WAUtil.getDeviceId(context);
		// Null or empty device ids are stored as VALUE_UNKNOWN, so later session hashes and the
		// collection info never hold an empty id.
		if (null == mDeviceId || mDeviceId.length() == 0) {
			mDeviceId = VALUE_UNKNOWN;
		}
		mMac = WAUtil.getMac(context);
		mSdkConfigSPHelper = WASharedPrefHelper.newInstance(context, WAConfig.SHARE_PRE_CONFIG);
		// 设置SDK为可用
		mSdkConfigSPHelper.saveBoolean(SP_KEY_ENABLE_TRACKING, true);
		// channel id
		mChannelId = mSdkConfigSPHelper.getString(WAConfig.SP_KEY_CHANNEL_ID, VALUE_UNKNOWN);
		// campaign id
		mCampaignId = mSdkConfigSPHelper.getString(WAConfig.SP_KEY_CAMPAIGN_ID, VALUE_UNKNOWN);
		// channel
		mChannel = WAUtil.getMataDataFromManifest(context, META_KEY_SDK_CHANNEL);
		// update session id
		updateSessionId();
		// collection info
		mCollectionInfo = createCollectionInfo(context);

		// login
		mLoginSPHelper = WASharedPrefHelper.newInstance(context.getApplicationContext(), WAConfig.SHARE_PRE_LOGIN_CONFIG);
		// Restores the flow type saved by setLoginFlowType, or uses the default on first run.
		mLoginFlowType = mLoginSPHelper.getInt(WAConfig.SP_KEY_LOGIN_FLOW, WAConstants.LOGIN_FLOW_TYPE_DEFAULT);

		//APP Version Code
		mAppPackageName =  context.getPackageName();
		try {
			// If the package lookup fails, the version code stays at the int default of 0 and only
			// a warning is logged.
			mPublishAppVer
					= context.getPackageManager().getPackageInfo(mAppPackageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.w("GhwSdkProperties",
					"---Error happen when getting the app version code---"
					+ e.getMessage());
		}

		// Set only after every step above has succeeded, so any exception thrown earlier leaves
		// the object uninitialized.
		mInitialized = true;
	}

	/**
	 * The JSON is built once during initialize, so level and session id are frozen at their values
	 * then; a later setLevel or updateSessionId does not change getCollectionInfo.
	 */
	private String createCollectionInfo(Context context) {

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.putOpt("idfa", "");
			jsonObject.putOpt("ipaAmount", 1);
			jsonObject.putOpt("level", WASdkProperties.getInstance().getLevel());
			jsonObject.putOpt("sessionId", WASdkProperties.getInstance().getSessionId());
			jsonObject.putOpt("deviceId", WASdkProperties.getInstance().getDeviceId());
			jsonObject.putOpt("device", Build.DEVICE);
			jsonObject.putOpt("tz", WAUtil.getTimeZone());
			jsonObject.putOpt("deviceType", Build.BRAND + " " + Build.MODEL);
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Falls back to VALUE_UNKNOWN when the telephony service is unavailable, as on devices
			// without it.
			jsonObject.putOpt("op", (null == tm) ? VALUE_UNKNOWN : tm.getNetworkOperatorName());
			NetworkInfo networkInfo = WANetworkManager.getInstance(context).getCurrentNetwork();
			// Without a current network the type name is VALUE_UNKNOWN; otherwise it is the
			// platform's type name for the active network.
			jsonObject.putOpt("network", null == networkInfo ? VALUE_UNKNOWN : networkInfo.getTypeName());
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			// Formatted as width*height in pixels, e.g. "1080*1920".
			jsonObject.putOpt("resolution", dm.widthPixels + "*" + dm.heightPixels);
			jsonObject.putOpt("model", Build.MODEL);
			jsonObject.putOpt("product", Build.PRODUCT);
		} catch (JSONException e) {
			// A JSON error is only logged, so the fields already added are still returned.
			LogUtil.e(WASdkProperties.class.getSimpleName(), LogUtil.getStackTrace(e));
		}

		return jsonObject.toString();
	}

	/**
	 * Ignored before initialize, since the preference helper does not exist yet.
	 */
	public void setTrackingEnable(boolean enable) {
		if (mInitialized) {
			// 保存状态到配置文件.
			mSdkConfigSPHelper.saveBoolean(SP_KEY_ENABLE_TRACKING, enable);
		}
	}

	public boolean isTrackingEnabled() {
		// Before initialize, tracking counts as enabled.
		if (!mInitialized) {
			return true;
		}
		return mSdkConfigSPHelper.getBoolean(SP_KEY_ENABLE_TRACKING, true);
	}

	/**
	 * Runs while holding this object's lock, so pushing the id to each track component happens
	 * atomically with the field change.
	 */
	public synchronized void setUserId(String userId) {
		mUserId = userId;
		//set user id value for track sub-module.
		setUserIdForTrackModule(userId);
	}

	public synchronized void setGameUserId(String gameUserId) {
		mGameUserId = gameUserId;
	}

	public synchronized String getUserId() {
		return mUserId;
	}

	public synchronized String getGameUserId() {
		return mGameUserId;
	}

	public synchronized void setServerId(String serverId) {
		mServerId = serverId;
	}

	public synchronized String getServerId() {
		return mServerId;
	}

	public synchronized void setLevel(int level) {
		mLevel = level;
	}

	/**
	 * The session id is the MD5 hex of the current time in milliseconds followed by app id and
	 * device id, so each call gives a new id; initialize calls it only after both ids are set. If
	 * MD5 is missing, the old value stays.
	 */
	public synchronized void updateSessionId() {
		try {
			this.mSessionId = WAUtil.getMD5Hex(System.currentTimeMillis()
					+ mSdkAppId + mDeviceId);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	public synchronized String getSessionId() {
		return mSessionId;
	}

	public synchronized int getLevel() {
		return mLevel;
	}

	public synchronized String getSdkAppId() {
		return mSdkAppId;
	}

	public synchronized String getSdkAppKey() {
		return mSdkAppKey;
	}

	public synchronized String getSdkId() {
		return SDK_ID;
	}

	/**
	 * The patch id is read fresh from preferences on each call, defaulting to 0.
	 */
	public synchronized int getPatchId() {
		return mSdkConfigSPHelper
				.getInt(WAConfig.SP_KEY_PATCH_ID, 0);
	}

	public synchronized int getPatchVersion() {
		return mSdkConfigSPHelper.getInt(WAConfig.SP_KEY_PATCH_VERSION, 0);
	}

	public synchronized String getAppPackageName() {return mAppPackageName;}

	public synchronized int getPublishAppVer() {return mPublishAppVer;}

	public synchronized int getClientOsVersion() {
		return mOSVersion;
	}

	public synchronized String getClientModel() {
		return mClientModel;
	}

	public synchronized void setPatchVersion(int patchVersion) {
		mSdkConfigSPHelper.saveInt(WAConfig.SP_KEY_PATCH_VERSION, patchVersion);
	}

	public synchronized String getSdkFingerId() {
		return mSdkFingerId;
	}

	public synchronized String getOS() {
		return mOS;
	}

	public synchronized String getSdkRequestBaseUrl() {
		return mSdkBaseUrl;
	}

	public synchronized String getAndroidId() {
		return mAndroidId;
	}

	/**
	 * Also persisted, so it writes through mSdkConfigSPHelper and needs a completed initialize.
	 */
	public synchronized void setClientId(String clientId) {
		mClientId = clientId;
		mSdkConfigSPHelper.saveString(WAConfig.SP_KEY_CLIENT_ID, mClientId);
	}

	public synchronized String getClientId() {
		return mClientId;
	}

	public synchronized String getDeviceId() {
		return mDeviceId;
	}

	public synchronized String getMac() {
		return mMac;
	}

	public synchronized void setChannelId(String channelId) {
		this.mChannelId = channelId;
		this.mSdkConfigSPHelper.saveString(WAConfig.SP_KEY_CHANNEL_ID, mChannelId);
	}

	public synchronized String getChannelId() {
		return mChannelId;
	}

	public synchronized String getChannel() {
		// An empty or missing manifest channel is reported as VALUE_UNKNOWN.
		return StringUtil.isEmpty(mChannel) ? VALUE_UNKNOWN : mChannel;
	}

	public synchronized void setCampaignId(String campaignId) {
		this.mCampaignId = campaignId;
		this.mSdkConfigSPHelper.saveString(WAConfig.SP_KEY_CAMPAIGN_ID, mCampaignId);
	}

	public synchronized String getCampaignId() {
		return mCampaignId;
	}

	public synchronized String getCollectionInfo() {
		return mCollectionInfo;
	}

	public synchronized boolean isLogin() {
		// Before initialize there is no login helper, so the token is treated as null.
		String ghwToken = (null == mLoginSPHelper) ? null : mLoginSPHelper.getString(WAConfig.SP_KEY_LOGIN_WA_TOKEN, "");
		// Logged in needs all three: a non-empty user id, one that is not the VALUE_INVALID marker
		// "-1", and a non-empty stored token.
		return !StringUtil.isEmpty(mUserId) && !VALUE_INVALID.equals(mUserId) && !StringUtil.isEmpty(ghwToken);
	}

	public synchronized boolean isOnServer() {
		// A server counts as set only when its id is neither empty nor the VALUE_UNKNOWN default.
		return (!StringUtil.isEmpty(mServerId)) && (!VALUE_UNKNOWN.equals(mServerId));
	}

	/**
	 * clear user info.
	 */
	public synchronized void logout() {
		// Only the in-memory user fields are reset; the stored token, session id and track
		// components keep their values.
		mUserId = VALUE_INVALID;
		mGameUserId = VALUE_INVALID;
		mServerId = VALUE_UNKNOWN;
		mLevel = 0;
	}

	/**
	 * Not synchronized; it changes this flag and the global LogUtil setting together.
	 */
	public void setDebugMode(boolean debugMode) {
		this.mDebugMode = debugMode;
		LogUtil.setDebugMode(mDebugMode);
	}

	public boolean isDebugMode() {
		return this.mDebugMode;
	}

	public boolean isExtendEnabled() {
		// Before initialize, extensions count as enabled.
		if (!mInitialized) {
			return true;
		}
		return mSdkConfigSPHelper.getBoolean(WAConfig.SP_KEY_ENABLE_EXTEND, true);
	}

	/**
	 * whether hot patch is enabled; false before initialization, otherwise enabled unless saved as disabled.
	 */
	public boolean isHotPatchEnabled() {
		if (!mInitialized) {
			return false;
		}
		return mSdkConfigSPHelper.getBoolean(WAConfig.SP_KEY_ENABLE_PATCH, true);
	}

	/**
	 * whether the specified component is supported or not.
	 *
	 * @param platform platform id, a.e WINGA
	 * @param module module id, i.e TRA
	 * @return true if supported, otherwise false
	 */
	public synchronized boolean isComponentSupported(String platform, String module) {
		// Also locks the map itself, on top of the method lock, for code that synchronizes on the
		// map directly.
		synchronized (mSupportedComponents) {
			if (mSupportedComponents.containsKey(platform)) {
				return mSupportedComponents.get(platform).containsKey(module);
			}
			return false;
		}
	}

	/**
	 * get a WAComponent based on the specified platform id and module id
	 *
	 * @param platform the platform id value, a.e WINGA
	 * @param module the module id value, i.e TRA
	 * @return if found, return a WAComponent, otherwise return null
	 */
	public synchronized WAComponent getComponent(String platform, String module) {
		synchronized (mSupportedComponents) {
			if (mSupportedComponents.containsKey(platform)) {
				return mSupportedComponents.get(platform).get(module);
			}
			return null;
		}
	}

	/**
	 * get all of the WAComponent of the specified platform
	 * 
	 * @param platform the platform id value, a.e WINGA
	 * @return the components keyed by module id, or null if the platform is not supported
	 */
	public synchronized SortedMap<String, WAComponent> getCompoentsByPlatform(String platform) {
		synchronized (mSupportedComponents) {
			// Returns the inner map stored in the table itself, not a copy, so callers that change
			// it change the supported set.
			return mSupportedComponents.get(platform);
		}
	}

	/**
	 * get all the WAComponent which its moduleId equal to the specified module id
	 * 
	 * @param module the module id value, i.e TRA
	 * @return all of the WAComponent supported by the mobile app
	 */
	public synchronized SortedMap<String, WAComponent> getComponentsByModule(String module) {
		synchronized (mSupportedComponents) {
			// A new map keyed by platform is built on each call. For example, with platforms A
			// holding core and track and B holding track, the track module gives {A, B}; the core
			// module gives only {A}.
			SortedMap<String, WAComponent> result = new TreeMap<String, WAComponent>();
			Set<String> platforms = mSupportedComponents.keySet();
			for (String platform : platforms) {
				SortedMap<String, WAComponent> components = mSupportedComponents.get(platform);
				if (components.containsKey(module)) {
					result.put(platform, components.get(module));
				}
			}
			return result;
		}
	}

	public void setLoginFlowType(int flowType) {
		// Only the default and rebind flow types are accepted; any other value is silently
		// ignored.
		if (WAConstants.LOGIN_FLOW_TYPE_DEFAULT == flowType || WAConstants.LOGIN_FLOW_TYPE_REBIND == flowType) {
			this.mLoginFlowType = flowType;
			// Needs initialize to have run, since the login helper is created there.
			mLoginSPHelper.saveInt(WAConfig.SP_KEY_LOGIN_FLOW, flowType);
		}
	}

	public int getLoginFlowType() {
		return this.mLoginFlowType;
	}

	private void checkMetaData(Bundle metaData) {
		// The keys are checked in order: app id, then app key, then base URL, and the first
		// missing one is named in the exception.
		if (!metaData.containsKey(META_KEY_SDK_APP_ID)) {
			mInitialized = false;
			throw new IllegalStateException(
					"Meta-data config error: missing \"" + META_KEY_SDK_APP_ID + "\"");
		}
		if (!metaData.containsKey(META_KEY_SDK_APP_KEY)) {
			mInitialized = false;
			throw new IllegalStateException(
					"Meta-data config error: missing \"" + META_KEY_SDK_APP_KEY + "\"");
		}
		if (!metaData.containsKey(META_KEY_SDK_HTTP_BASE_URL)) {
			mInitialized = false;
			throw new IllegalStateException(
					"Meta-data config error: missing \"" + WASdkProperties.META_KEY_SDK_HTTP_BASE_URL + "\"");
		}
	}

	private void setUserIdForTrackModule(String userId) {
		SortedMap<String, WAComponent> supportedComponent =
				getComponentsByModule(WAConstants.MODULE_TRACK);
		// Each track component is created by the factory from its own platform and module; a null
		// result is skipped rather than failing the whole loop.
		for (WAComponent component : supportedComponent.values()) {
			WAITrack trackComponent = (WAITrack) WAComponentFactory.createComponent(
					component.getPlaf(),
					component.getModule());
			if (null != trackComponent) {
				trackComponent.setUserId(userId);
			}
		}
	}

}
