/*
 * Empty Activity hooks for a plug-in to override; YFYSDK forwards the game's pause and resume only
 * to the one set with setActivityCallback.
 */
package com.selvabex.sdk;

import android.content.res.Configuration;

/**
 * What the SDK hears of the game's Activity; each method does nothing until overridden.
 */
public class ActivityCallbackAdapter {
    public void onCreate() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
