/*
 * Stand-in for a track component (WAITrack), which in a game sends events to a tracking service.
 * It keeps and logs the user id.
 */
package com.wa.sdk.stubs;

import android.util.Log;

import com.wa.sdk.track.WAITrack;

public class StubTrack implements WAITrack {

    private String mUserId;

    @Override
    public void setUserId(String userId) {
        mUserId = userId;
        Log.i("StubTrack", "setUserId " + userId);
    }

    public String getUserId() {
        return mUserId;
    }
}
