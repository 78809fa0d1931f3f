/*
 * Forwards each proxy lifecycle call from IApplicationListener to the matching Application
 * superclass method and logs it, keeping the base context received at attach time.
 */
package com.selvabex.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.selvabex.sdk.extra.SDKLog;

public class KApplication extends Application implements IApplicationListener {
	private Context mContext;

	@Override
	public void onProxyCreate() {
		SDKLog.i("onProxyCreate");
		super.onCreate();
	}

	@Override
	public void onProxyAttachBaseContext(Context base) {
		// The superclass attach runs before the context is stored, so the Application's own base
		// context is in place first.
		super.attachBaseContext(base);
		SDKLog.i("onProxyAttachBaseContext");
		mContext = base;
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		SDKLog.i("onConfigurationChanged");
	}

	@Override
	public void onProxyTerminate() {
		SDKLog.i("onProxyTerminate");
		super.onTerminate();
	}
}
