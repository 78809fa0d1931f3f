/*
 * Singleton hub between the game and the channel plug-ins: init keeps the game's Activity and
 * parameters for getContext and getSDKParams. Results passed to onResult, onLoginResult and
 * onLogout go to the one listener, and the game's onPause and onResume go to the one
 * ActivityCallbackAdapter. Each setter replaces any earlier value, and a call made while its
 * target is null is dropped, not queued, so the listener should be set before results start.
 */
package com.selvabex.sdk;

import android.app.Activity;

/**
 * What the game calls: it hands over its Activity and parameters, hears results through one
 * listener, and forwards its Activity's pause and resume.
 */
public class YFYSDK {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final YFYSDK instance = new YFYSDK();
    private Activity context;
    private SDKParams sdkParams;
    private IYFYSDKListener listener;
    private ActivityCallbackAdapter activityCallback;

    public static YFYSDK getInstance() {
        return instance;
    }

    public void init(Activity context, SDKParams sdkParams) {
        this.context = context;
        this.sdkParams = sdkParams;
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void setSDKListener(IYFYSDKListener listener) {
        this.listener = listener;
    }

    public void setActivityCallback(ActivityCallbackAdapter activityCallback) {
        this.activityCallback = activityCallback;
    }

    public void onResult(int code, String msg) {
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public void onLoginResult(String data) {
        if (listener != null) {
            listener.onLoginResult(data);
        }
    }

    public void onLogout() {
        if (listener != null) {
            listener.onLogout();
        }
    }

    public void onPause() {
        if (activityCallback != null) {
            activityCallback.onPause();
        }
    }

    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume();
        }
    }
}
