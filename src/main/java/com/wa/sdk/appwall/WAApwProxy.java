/*
 * Forwards requests to show or hide the entry flow icon to the app wall component of the
 * CHANNEL_WA channel. Each call asks WAComponentFactory for the component afresh, with nothing
 * cached between calls. If the factory returns null, the call logs an error and does nothing.
 */
package com.wa.sdk.appwall;

import android.app.Activity;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAComponentFactory;

public final class WAApwProxy {

	public static void showEntryFlowIcon(Activity activity) {
		
		WAIApw apwComponent = (WAIApw) WAComponentFactory.createComponent(
				WAConstants.CHANNEL_WA, 
    			WAConstants.MODULE_APP_WALL);
    	
        if (null == apwComponent) {
            LogUtil.e(WAConstants.TAG, "App wall module dose not supported");
            return;
        }
        
        apwComponent.showEntryFlowIcon(activity);
	}
	
	public static void hideEntryFlowIcon(Activity activity) {
		
		WAIApw apwComponent = (WAIApw) WAComponentFactory.createComponent(
				WAConstants.CHANNEL_WA, 
    			WAConstants.MODULE_APP_WALL);
    	
        if (null == apwComponent) {
            LogUtil.e(WAConstants.TAG, "App wall module dose not supported");
            return;
        }
        
        apwComponent.hideEntryFlowIcon(activity);
	}
}
