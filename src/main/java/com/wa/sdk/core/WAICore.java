package com.wa.sdk.core;

import android.app.Activity;
import android.content.Context;

/**
 * wasdk core common interface
 *
 */
public interface WAICore {
	/**
	 * Initialize the core module.
	 * @param activity
	 */
	void initialize(Activity activity);

	/**
	 * Set log debug mode to true or false.
	 * @param debugMode
	 */
	void setDebugMode(boolean debugMode);

	/**
	 * Report the install campaign.
	 * @param context
	 */
	void reportInstallCampaign(Context context);
}
