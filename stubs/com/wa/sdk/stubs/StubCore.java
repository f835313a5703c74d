/*
 * Stand-in for the SDK's core component (WAICore), which in a game starts a platform's module and
 * reports the install campaign to the SDK's servers. It logs what it gets and records the campaign
 * report in the preferences.
 */
package com.wa.sdk.stubs;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.wa.sdk.common.WAConfig;
import com.wa.sdk.common.WASharedPrefHelper;
import com.wa.sdk.core.WAComponent;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.core.WAICore;
import com.wa.sdk.core.WASdkProperties;

public class StubCore implements WAICore {

    private static final String TAG = "StubCore";

    /** The application context, kept by initialize for the other stand-ins. */
    static Context sContext;

    @Override
    public void initialize(Activity activity) {
        sContext = activity.getApplicationContext();
        Log.i(TAG, "initialize " + activity.getClass().getSimpleName());
    }

    @Override
    public void setDebugMode(boolean debugMode) {
        Log.i(TAG, "setDebugMode " + debugMode);
    }

    @Override
    public void reportInstallCampaign(Context context) {
        WASharedPrefHelper.newInstance(context, WAConfig.SHARE_PRE_CONFIG)
                .saveBoolean(WAConfig.SP_KEY_CAMPAIGN_REPORTED, true);
        Log.i(TAG, "reportInstallCampaign " + context.getPackageName());
    }

    /**
     * @return the platform under which the factory made this component of the module
     */
    static String platformOf(Object component, String module) {
        for (WAComponent entry : WASdkProperties.getInstance().getComponentsByModule(module).values()) {
            if (WAComponentFactory.createComponent(entry.getPlaf(), module) == component) {
                return entry.getPlaf();
            }
        }
        return null;
    }
}
