package com.wa.sdk.appwall;

import android.app.Activity;

/**
 * App wall component interface.
 */
public interface WAIApw {

	void showEntryFlowIcon(Activity activity);

	void hideEntryFlowIcon(Activity activity);
}
