/*
 * Runs the integration end to end the way a game would, printing what the game's listener hears
 * instead of asserting anything. Robolectric provides the Application and Activity, and ShadowLog
 * echoes Android log lines to standard output, so each call to the payment service shows up. Steps
 * run in a game's order: relay the Application lifecycle, init YFYSDK and set the listener, build
 * the plug-ins, wait for initialization, then log in, pay, pause, resume and log out.
 */
package com.selvabex.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Properties;

/**
 * The game's part, step by step: run it with mvn -B test -Dtest=GameExample.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;

        // The host Application relays its lifecycle to the SDK's Application.
        Application host = RuntimeEnvironment.getApplication();
        // The base context goes in before onProxyCreate, the order Android uses for
        // attachBaseContext and onCreate.
        IApplicationListener application = new KApplication();
        application.onProxyAttachBaseContext(host);
        application.onProxyCreate();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Properties properties = new Properties();
        properties.setProperty("MMY_APP_KEY", "your-app-key");
        properties.setProperty("MMY_APP_ID", "your-app-id");
        properties.setProperty("MMY_GAME_CODE", "your-game-code");
        properties.setProperty("MMY_GAME_NAME", "Your Game");
        YFYSDK.getInstance().init(activity, new SDKParams(properties));
        // A one-slot array so the anonymous listener can set it; code 53 ends the wait below.
        final boolean[] initDone = {false};
        YFYSDK.getInstance().setSDKListener(new IYFYSDKListener() {
            public void onResult(int code, String msg) {
                System.out.println("game heard onResult(" + code + ", " + msg + ")");
                initDone[0] |= code == 53;
            }

            public void onLoginResult(String data) {
                System.out.println("game heard onLoginResult(" + data + ")");
            }

            public void onLogout() {
                System.out.println("game heard onLogout()");
            }
        });
        MuMaYiUser user = new MuMaYiUser(activity);
        MuMaYiPay pay = new MuMaYiPay(activity);
        // Work posted to the main looper runs under Robolectric only when it is idled; this idles
        // it every 10 ms for at most 500 rounds, about 5 s, and goes on even if code 53 never
        // came.
        for (int i = 0; i < 500 && !initDone[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        user.login();
        PayParams order = new PayParams();
        order.setYfyResult("{\"serverName\":\"s1\",\"roleName\":\"hero\",\"productName\":\"Gem\",\"productPrice\":\"6\",\"productDesc\":\"60 gems\"}");
        pay.pay(order);
        YFYSDK.getInstance().onPause();
        YFYSDK.getInstance().onResume();
        user.logout();
    }
}
