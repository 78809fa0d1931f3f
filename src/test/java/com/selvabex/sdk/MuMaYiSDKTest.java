/*
 * Tests the MuMaYi plug-ins under Robolectric against PaymentCenterInstance, which keeps each
 * callback the plug-ins register and logs each call under the tag MuMaYiStandIn. Before each test,
 * the MuMaYiSDK singleton is reset by reflection, and YFYSDK is re-inited with fresh keys and a
 * listener that records every result as text. Tests play the payment service by pulling a
 * registered callback out of PaymentCenterInstance and calling it, then compare what the listener
 * heard and what was logged as plain string lists.
 */
package com.selvabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.mumayi.paymentmain.business.ILoginCallback;
import com.mumayi.paymentmain.business.ILogoutCallback;
import com.mumayi.paymentmain.business.ITradeCallback;
import com.mumayi.paymentmain.business.IVerificationCallback;
import com.mumayi.paymentmain.ui.PaymentCenterInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MuMaYiSDKTest {
    /**
     * A successful login payload; the login test swaps uid for id to show that a payload without
     * uid gives the game nothing, and checks that the token never reaches a log.
     */
    private static final String LOGIN = "{\"login_state\":\"success\",\"uname\":\"alice\",\"uid\":\"7\",\"token\":\"t\",\"session\":\"s\"}";
    /**
     * Its keys match MuMaYiPayInfo; the pay test expects these values in the service log as
     * setUserArea s1, setUserName hero and pay Gem 6 gems.
     */
    private static final String ORDER = "{\"serverName\":\"s1\",\"roleName\":\"hero\",\"productName\":\"Gem\",\"productPrice\":\"6\",\"productDesc\":\"gems\"}";
    /**
     * Every listener call, in arrival order, as code:msg, login:data or logout.
     */
    private final List<String> results = new ArrayList<>();
    private Activity activity;
    private MuMaYiUser user;

    @Before
    public void setUp() throws Exception {
        // Nulling MuMaYiSDK's static instance makes each test start uninitialized, so one test's
        // sign-in cannot carry into the next.
        Field instance = MuMaYiSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Properties properties = new Properties();
        properties.setProperty("MMY_APP_KEY", "key1");
        properties.setProperty("MMY_APP_ID", "id1");
        properties.setProperty("MMY_GAME_CODE", "code1");
        properties.setProperty("MMY_GAME_NAME", "Game1");
        YFYSDK.getInstance().init(activity, new SDKParams(properties));
        YFYSDK.getInstance().setSDKListener(new IYFYSDKListener() {
            public void onResult(int code, String msg) {
                results.add(code + ":" + msg);
            }

            public void onLoginResult(String data) {
                results.add("login:" + data);
            }

            public void onLogout() {
                results.add("logout");
            }
        });
    }

    /**
     * Building MuMaYiUser leads to initialization, as initReportsSuccess shows; this idles the
     * main looper every 10 ms until the first result arrives or 500 rounds, about 5 s, pass.
     */
    private void init() throws InterruptedException {
        user = new MuMaYiUser(activity);
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Plays the MuMaYi service: the callback MuMaYiSDK registered on the stand-in. */
    @SuppressWarnings("unchecked")
    private <T> T callback(String name) throws Exception {
        // Reads the private field by name, so renaming it in PaymentCenterInstance breaks these
        // tests only at run time; getInstance keeps one object, so this is the one the plug-in
        // registered on.
        Field field = PaymentCenterInstance.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(PaymentCenterInstance.getInstance(activity));
    }

    /**
     * Replays a successful login for user alice, then empties results and logs, so a test's later
     * assertions see only what follows sign-in.
     */
    private void signIn() throws Exception {
        this.<ILoginCallback>callback("loginCallback").onLoginSuccess(LOGIN);
        results.clear();
        ShadowLog.clear();
    }

    /**
     * Messages logged under one tag, oldest first.
     */
    private List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * KApplication must take the relayed base context as its own and pass a relayed configuration
     * change to its registered component callbacks exactly once.
     */
    @Test
    public void applicationRelay() {
        Context base = RuntimeEnvironment.getApplication();
        Configuration config = new Configuration();
        List<Configuration> heard = new ArrayList<>();
        KApplication app = new KApplication();
        IApplicationListener listener = app;
        listener.onProxyAttachBaseContext(base);
        assertSame(base, app.getBaseContext());
        app.registerComponentCallbacks(new ComponentCallbacks() {
            public void onConfigurationChanged(Configuration newConfig) {
                heard.add(newConfig);
            }

            public void onLowMemory() {
            }
        });
        listener.onProxyConfigurationChanged(config);
        assertEquals(Collections.singletonList(config), heard);
    }

    /**
     * One init must give exactly one result, and the service must get the configured app key and
     * game name and have test mode turned off.
     */
    @Test
    public void initReportsSuccess() throws Exception {
        init();
        assertEquals(Collections.singletonList("53:init success"), results);
        assertTrue(logs("MuMaYiStandIn").contains("initial key1 Game1"));
        assertTrue(logs("MuMaYiStandIn").contains("setTestMode false"));
    }

    @Test
    public void login() throws Exception {
        // Before any plug-in is built, login must log that no instance exists.
        MuMaYiSDK.getInstance().login();
        assertTrue(logs("YFY_MuMaYiSDK").contains("login--> mInstance is null"));
        init();
        results.clear();
        user.login();
        // PaymentCenterInstance.go2Login answers with onLoginFail and the text no sign-in service
        // here, which the game hears as code 5 with that text.
        assertEquals(Collections.singletonList("5:no sign-in service here"), results);

        results.clear();
        ILoginCallback service = callback("loginCallback");
        // A payload carrying id instead of uid, and a cancelled login, must both give the game
        // nothing.
        service.onLoginSuccess(LOGIN.replace("\"uid\"", "\"id\""));
        service.onLoginFail("{\"login_state\":\"cancel\"}", "cancelled");
        assertEquals(Collections.emptyList(), results);
        service.onLoginSuccess(LOGIN);
        assertEquals(Collections.singletonList("login:" + LOGIN), results);
        // The token must never appear in any log line, under any tag.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(item -> item.msg.contains("\"token\"")));
        assertTrue(logs("MuMaYiStandIn").contains("showFloat"));
    }

    @Test
    public void logout() throws Exception {
        init();
        results.clear();
        // Before sign-in, logout must not reach the service's loginout.
        user.logout();
        assertFalse(logs("MuMaYiStandIn").contains("loginout alice"));
        signIn();
        user.logout();
        // After sign-in, logout sends the signed-in name alice, and nothing else reaches the
        // service.
        assertEquals(Collections.singletonList("loginout alice"), logs("MuMaYiStandIn"));
        ILogoutCallback service = callback("logoutCallback");
        // A logout success with loginOutCode other still reaches the game as logout, and a logout
        // failure gives code 9 with its message.
        service.onLogoutSuccess("{\"loginOutCode\":\"other\"}");
        service.onLogoutFail("failed");
        assertEquals(Arrays.asList("logout", "9:failed"), results);
    }

    @Test
    public void pay() throws Exception {
        init();
        results.clear();
        MuMaYiPay pay = new MuMaYiPay(activity);
        PayParams order = new PayParams();
        order.setYfyResult(ORDER);
        // Before sign-in, paying gives 11:pay fail.
        pay.pay(order);
        assertEquals(Collections.singletonList("11:pay fail"), results);

        signIn();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the network can be restored below.
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        // With no active network, pay must report code 0 with the network message and never call
        // the service's pay.
        pay.pay(order);
        assertEquals(Collections.singletonList("0:网络不可用"), results);
        assertFalse(logs("MuMaYiStandIn").contains("pay Gem 6 gems"));

        shadowOf(manager).setActiveNetworkInfo(network);
        results.clear();
        // Now the order reaches the service as area, then role name, then pay; the service answers
        // with onTradeFail and flag -1, which the game hears as 11:-1.
        pay.pay(order);
        assertEquals(Arrays.asList("setUserArea s1", "setUserName hero", "pay Gem 6 gems"), logs("MuMaYiStandIn"));
        assertEquals(Collections.singletonList("11:-1"), results);

        results.clear();
        ITradeCallback service = callback("tradeCallback");
        // Flag 1 gives code 10, flag 0 gives code 11, and flag 2 gives nothing; then order text
        // that is not JSON ends as 11:pay fail.
        service.onTradeSuccess("ok", 1, null);
        service.onTradeSuccess("ok", 0, null);
        service.onTradeSuccess("ok", 2, null);
        order.setYfyResult("not json");
        pay.pay(order);
        assertEquals(Arrays.asList("10:1", "11:0", "11:pay fail"), results);
    }

    /**
     * Pause closes and resume shows the float only while signed in; before sign-in both leave the
     * service untouched.
     */
    @Test
    public void floatFollowsPauseAndResume() throws Exception {
        init();
        YFYSDK.getInstance().onPause();
        YFYSDK.getInstance().onResume();
        assertFalse(logs("MuMaYiStandIn").contains("closeFloat"));
        assertFalse(logs("MuMaYiStandIn").contains("showFloat"));
        signIn();
        YFYSDK.getInstance().onPause();
        YFYSDK.getInstance().onResume();
        // Exactly these two calls, in this order, since signIn cleared the log.
        assertEquals(Arrays.asList("closeFloat", "showFloat"), logs("MuMaYiStandIn"));
    }

    /**
     * Status 1 and the unknown status 9 each log their own status line under YFY_MuMaYiSDK; the
     * last two lines are checked by how they end.
     */
    @Test
    public void realNameStatusIsLogged() throws Exception {
        init();
        IVerificationCallback service = callback("verificationCallback");
        service.onVerification("1", "id", "u", "x");
        service.onVerification("9", "id", "u", "x");
        List<String> logs = logs("YFY_MuMaYiSDK");
        assertTrue(logs.get(logs.size() - 2).endsWith("认证状态：用户认证成功！"));
        assertTrue(logs.get(logs.size() - 1).endsWith("认证状态：未知认证状态！"));
    }

    /**
     * The user plug-in accepts login and exit but not pay, and the pay plug-in accepts pay but not
     * login.
     */
    @Test
    public void supportedMethods() {
        MuMaYiUser plugin = new MuMaYiUser(activity);
        assertTrue(plugin.isSupportMethod("login"));
        assertTrue(plugin.isSupportMethod("exit"));
        assertFalse(plugin.isSupportMethod("pay"));
        MuMaYiPay pay = new MuMaYiPay(activity);
        assertTrue(pay.isSupportMethod("pay"));
        assertFalse(pay.isSupportMethod("login"));
    }
}
