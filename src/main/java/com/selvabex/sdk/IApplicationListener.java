/*
 * Lifecycle hooks that a host Application calls on the SDK's Application; the game example
 * attaches the base context before calling onProxyCreate, the order Android uses.
 */
package com.selvabex.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The Application lifecycle events that a host Application relays to the SDK's Application.
 */
public interface IApplicationListener {
    void onProxyCreate();

    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration newConfig);

    void onProxyTerminate();
}
