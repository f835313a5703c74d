/*
 * Stand-in for the app wall component (WAIApw), which in a game shows a floating entry icon. It
 * keeps whether the icon shows for each activity and logs it.
 */
package com.wa.sdk.stubs;

import android.app.Activity;
import android.util.Log;

import com.wa.sdk.appwall.WAIApw;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class StubApw implements WAIApw {

    private static final String TAG = "StubApw";

    private final Set<Activity> mShowing = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    @Override
    public void showEntryFlowIcon(Activity activity) {
        mShowing.add(activity);
        Log.i(TAG, "entry flow icon shown: " + mShowing.contains(activity));
    }

    @Override
    public void hideEntryFlowIcon(Activity activity) {
        mShowing.remove(activity);
        Log.i(TAG, "entry flow icon shown: " + mShowing.contains(activity));
    }
}
