package com.wa.sdk.core;

import android.app.Activity;
import android.content.Context;

import com.wa.sdk.WAConstants;

import java.util.Map;
import java.util.Set;

public final class WACoreProxy {
	/**
	 * Initialize wasdk core library.
	 * <p>
	 * 	here will initialize all supported core components and report the install campaign.
	 * </p>
	 * @param activity
	 * 
	 */
	public static void initialize(Activity activity) {
		// Properties must load first, because coreInitialize reads the supported-component map
		// filled from the config file; before that the map is empty and no core component would
		// start.
		WASdkProperties.getInstance().initialize(activity);
		coreInitialize(activity);
		// The install campaign is reported only through the "WINGA" core component, and only after
		// every core component has been initialized.
		reportInstallCampaign(activity);
	}
	
	/**
	 * Set client id in wasdk
	 * @param clientId
	 */
	public static void setClientId(String clientId) {
		WASdkProperties.getInstance().setClientId(clientId);
	}
	
    /**
     * Set current user id to wasdk
     * @param userId
     */
	public static void setUserId(String userId) {
		WASdkProperties.getInstance().setUserId(userId);
	}
	
	/**
	 * Set current game user id to wasdk
	 * @param gameUserId
	 */
	public static void setGameUserId(String gameUserId) {
		WASdkProperties.getInstance().setGameUserId(gameUserId);
	}
	
	/**
	 * Set current server id to wasdk
	 * @param serverId
	 */
	public static void setServerId(String serverId) {
		WASdkProperties.getInstance().setServerId(serverId);
	}
	
	/**
	 * Set current level to wasdk
	 * @param level
	 */
	public static void setLevel(int level) {
		WASdkProperties.getInstance().setLevel(level);
	}
	
	/**
	 * Set the log display mode, please set to false before release
	 * @param debugMode
	 */
	public static void setDebugMode(boolean debugMode) {
		WASdkProperties.getInstance().setDebugMode(debugMode);
		// The flag is stored in the properties first, which also switches LogUtil, and then
		// forwarded to each CORE component.
		Map<String, WAComponent> supportedCorePlatform = WASdkProperties.getInstance().getComponentsByModule(
				WAConstants.MODULE_CORE);
		Set<String> platforms = supportedCorePlatform.keySet();
		for (String platform : platforms) {
			// Each platform that declares a CORE module is looked up; a null from the factory is
			// skipped.
			WAICore coreComponent = (WAICore) WAComponentFactory.createComponent(platform,
					WAConstants.MODULE_CORE);
			if (null != coreComponent) {
				coreComponent.setDebugMode(debugMode);
			}
		}
	}		
	
	//////////////////////////////////////////////////PRIVATE

	private static void coreInitialize(Activity activity) {
		Map<String, WAComponent> supportedCorePlatform = WASdkProperties.getInstance().getComponentsByModule(
				WAConstants.MODULE_CORE);
		Set<String> platforms = supportedCorePlatform.keySet();
		for (String platform : platforms) {
			WAICore coreComponent = (WAICore) WAComponentFactory.createComponent(platform,
					WAConstants.MODULE_CORE);
			if (null != coreComponent) {
				coreComponent.initialize(activity);
			}
		}
	}
	
	private static void reportInstallCampaign(Context context) {
		WAICore coreComponent = (WAICore) WAComponentFactory.createComponent(WAConstants.CHANNEL_WA,
				WAConstants.MODULE_CORE);
		if (null != coreComponent) {
			coreComponent.reportInstallCampaign(context);
		}	
	}
	
}
