package com.wa.sdk.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.core.WACoreProxy;
import com.wa.sdk.social.WASocialProxy;
import com.wa.sdk.social.model.WAShareContent;
import com.wa.sdk.social.model.WAShareResult;
import com.wa.sdk.user.WAUserProxy;
import com.wa.sdk.user.model.WALoginResult;

/**
 * The game's side: starts the SDK, logs in and shares, printing each result.
 */
public class ExampleActivity extends Activity {

    private static final String TAG = "ExampleActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WACoreProxy.initialize(this);

        WAUserProxy.login(this, WAConstants.CHANNEL_WA, new WACallback<WALoginResult>() {
            @Override
            public void onSuccess(int code, String message, WALoginResult result) {
                Log.i(TAG, "login " + code + " " + message + ": user " + result.getUserId()
                        + " on " + result.getPlatform() + ", token " + result.getToken());
            }

            @Override
            public void onError(int code, String message, WALoginResult result, Throwable throwable) {
                Log.e(TAG, "login error " + code + " " + message);
            }
        }, null);

        WASocialProxy.share(this, WAConstants.CHANNEL_FACEBOOK, new WAShareContent("https://example.com/game"),
                true, null, new WACallback<WAShareResult>() {
                    @Override
                    public void onSuccess(int code, String message, WAShareResult result) {
                        Log.i(TAG, "share " + code + " " + message + ": post " + result.getPostId());
                    }

                    @Override
                    public void onError(int code, String message, WAShareResult result, Throwable throwable) {
                        Log.e(TAG, "share error " + code + " " + message);
                    }
                });
    }
}
