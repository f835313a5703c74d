package com.wa.sdk;

import android.app.Activity;

import com.wa.sdk.common.WACommonProxy;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.core.WACoreProxy;
import com.wa.sdk.core.WASdkProperties;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Starts every test on a fresh SDK: the process-wide singletons are cleared, then the SDK is
 * initialized on an activity of the example app, whose wa_sdk_config.xml registers the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ProxyTestBase {

    protected Activity activity;

    @Before
    public void startSdk() throws Exception {
        resetSdk();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        WACoreProxy.initialize(activity);
    }

    protected static void resetSdk() throws Exception {
        staticField(WASdkProperties.class, "mInstance").set(null, null);
        ((Map<?, ?>) staticField(WAComponentFactory.class, "mComponents").get(null)).clear();
        staticField(WACommonProxy.class, "mCommonComponent").set(null, null);
        LogUtil.setDebugMode(false);
    }

    private static Field staticField(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Records what a callback got. */
    public static class Recorder<T> implements WACallback<T> {
        public Integer code;
        public String message;
        public T result;
        public boolean success;

        @Override
        public void onSuccess(int code, String message, T result) {
            record(code, message, result);
            success = true;
        }

        @Override
        public void onError(int code, String message, T result, Throwable throwable) {
            record(code, message, result);
            success = false;
        }

        private void record(int code, String message, T result) {
            this.code = code;
            this.message = message;
            this.result = result;
        }
    }
}
