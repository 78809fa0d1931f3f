/*
 * Wraps PaymentCenterInstance. initSDK reads four config keys, initializes the payment center,
 * then registers lifecycle, verification, login, trade and logout callbacks, and finally looks up
 * user info in the background. login, logout and pay forward to the payment center or user center,
 * while the callbacks turn its JSON or flag replies into YFYSDK onResult, onLoginResult or
 * onLogout calls. initSDK must run before login. A successful login callback is what creates the
 * user center, and logout and pay depend on it.
 */
package com.selvabex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.mumayi.paymentmain.business.ILoginCallback;
import com.mumayi.paymentmain.business.ILogoutCallback;
import com.mumayi.paymentmain.business.ITradeCallback;
import com.mumayi.paymentmain.business.IVerificationCallback;
import com.mumayi.paymentmain.ui.PaymentCenterInstance;
import com.mumayi.paymentmain.ui.PaymentUsercenterContro;
import com.utils.android.library.log.LOG;
import com.utils.android.library.utils.AsyncExecutor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a process-wide singleton. mUserCenter and mUserName are set only after a successful
 * login and cleared by a successful logout, and logout and pay rely on them.
 */
public class MuMaYiSDK {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private volatile static MuMaYiSDK instance;
    private final String TAG = "YFY_MuMaYiSDK";
    private Activity mContext;

    private PaymentCenterInstance mInstance = null;
    private PaymentUsercenterContro mUserCenter = null;
    //当前玩家用户名
    private String mUserName;

    public MuMaYiSDK() {

    }

    /**
     * The first null check skips locking once the instance exists. The second, inside the lock,
     * stops two racing threads from each creating one.
     */
    public static MuMaYiSDK getInstance() {
        if (instance == null) {
            synchronized (MuMaYiSDK.class) {
                if (instance == null) {
                    instance = new MuMaYiSDK();
                }
            }
        }
        return instance;
    }

    private String appKey;
    private String gameCode;
    private String gameName;
    private String appId;
    /**
     * Keys looked up in the SDKParams given to initSDK.
     */
    private final String MMY_APP_KEY = "MMY_APP_KEY";
    private final String MMY_APP_ID = "MMY_APP_ID";
    private final String MMY_GAME_CODE = "MMY_GAME_CODE";
    private final String MMY_GAME_NAME = "MMY_GAME_NAME";

    public void initSDK(Activity context, SDKParams params) {
        LOG.i(TAG, "initSDK,enter");
        // Stored activity used for the payment center, the debuggable check, login, logout and
        // pay.
        mContext = context;
        this.appKey = params.getString(MMY_APP_KEY);
        this.gameCode = params.getString(MMY_GAME_CODE);
        this.gameName = params.getString(MMY_GAME_NAME);
        this.appId = params.getString(MMY_APP_ID);
        // appKey is read but left out of this log line.
        LOG.i(TAG, "appId==" + appId + ";" + "gameCode==" + gameCode + ";" + "gameName==" + gameName);

        initSDK();
    }

    private void initSDK() {
        LOG.i("YFYSDK", "initSDK ,enter");
        mInstance = PaymentCenterInstance.getInstance(mContext);

        mInstance.initial(appKey, gameName);
        // Test mode follows the app's debuggable flag. A debug build has FLAG_DEBUGGABLE set, so
        // the masked value is nonzero and test mode is true.
        mInstance.setTestMode((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // Any exception while registering the activity callback is swallowed, so the remaining
        // callbacks below are still registered.
        try {
            YFYSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
                @Override
                public void onCreate() {
                    super.onCreate();
                }

                @Override
                public void onPause() {
                    super.onPause();
                    LOG.i(TAG, "ActivityCallbackAdapter onPause");
                    // mUserCenter exists only between a successful login and a successful logout.
                    // Outside that window, pause and resume leave the floating window alone.
                    if (mUserCenter != null) {
                        mUserCenter.closeFloat();
                    }
                }

                @Override
                public void onResume() {
                    super.onResume();
                    LOG.i(TAG, "ActivityCallbackAdapter onResume");
                    if (mUserCenter != null) {
                        mUserCenter.showFloat();
                    }
                }

                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    super.onConfigurationChanged(newConfig);
                }
            });
        } catch (Exception e) {

        }

        mInstance.setVerificationCallback(new IVerificationCallback() {
            @Override
            public void onVerification(String realName, String idCard, String uid, String unique_id) {
                // Maps the realName string "0" to "3" onto matching codes. Any other value, for
                // example "5", gives -1 and the unknown-status text.
                int authCode;
                switch (realName) {
                    case "0":
                        authCode = 0;
                        break;
                    case "1":
                        authCode = 1;
                        break;
                    case "2":
                        authCode = 2;
                        break;
                    case "3":
                        authCode = 3;
                        break;
                    default:
                        authCode = -1;
                }
                // The message is built only for the debug log below and is not passed on.
                String message = "真实姓名:" + realName + "，" +
                        "身份证号码:" + idCard + "，" +
                        "中宣部实名认证系统中用户唯一标识:" + uid + "，" +
                        "认证状态：";
                switch (authCode) {
                    case 0:
                        message += "用户未认证！";
                        break;
                    case 1:
                        message += "用户认证成功！";
                        break;
                    case 2:
                        message += "用户认证中！";
                        break;
                    case 3:
                        message += "用户认证失败！";
                        break;
                    default:
                        message += "未知认证状态！";
                }
                LOG.d(TAG, "用户认证相关信息：" + message);
            }
        });

        //登陆回调
        mInstance.setLoginCallBack(new ILoginCallback() {
            @Override
            public void onLoginSuccess(String loginSuccess) {
                // An empty payload is only logged, and no login result is reported.
                if (!TextUtils.isEmpty(loginSuccess)) {
                    try {
                        LOG.i(TAG, "这是登陆成功的回调数据   -----> 已收到");

                        JSONObject jsonObj = new JSONObject(loginSuccess);
                        // getString throws JSONException when a key is missing. The catch below
                        // then logs it and reports no login result.
                        String loginState = jsonObj.getString("login_state");
                        LOG.i(TAG, "登陆状态是：--->" + loginState);
                        // Only state "success" stores the user name and reports. Any other state
                        // does nothing.
                        if (loginState != null && loginState.equals("success")) {
                            mUserName = jsonObj.getString("uname");
                            String uid = jsonObj.getString("uid");

                            // token 和 session 必须存在，但不写入日志
                            jsonObj.getString("token");
                            jsonObj.getString("session");

                            Log.d("TAG", "用户的uid-->" + uid + " " + "用户名-->" + mUserName);

                            // The raw login JSON string is passed on unchanged.
                            YFYSDK.getInstance().onLoginResult(loginSuccess);

                            //获取usercenter对象，创建SDK悬浮窗
                            mUserCenter = mInstance.getUsercenterApi(mContext);
                            mUserCenter.getForumInfo();
                            mUserCenter.showFloat();
                        }
                    } catch (JSONException e) {
                        Log.d("解析登陆回调异常", e.toString());
                        e.printStackTrace();
                    }

                } else {
                    LOG.i(TAG, "这是登陆成功的回调数据   -----> loginSuccess is null");
                }
            }

            @Override
            public void onLoginFail(String loginStatus, String loginFail) {
                LOG.i(TAG, "这是登陆失败的回调数据  status ----->" + loginStatus);
                LOG.i(TAG, "这是登陆失败的回调数据  logiFail ----->" + loginFail);
                try {
                    // loginStatus, not loginFail, is parsed as JSON. Code 5 with the loginFail
                    // text is reported only when its state equals "failed".
                    JSONObject obj = new JSONObject(loginStatus);
                    String loginState = obj.getString("login_state");
                    if (!TextUtils.isEmpty(loginState) && loginState.equals("failed")) {
                        LOG.i(TAG, "登陆失败回调-----------");
                        YFYSDK.getInstance().onResult(5, loginFail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //充值回调
        mInstance.setTradeCallback(new ITradeCallback() {
                                       @Override
                                       public void onTradeSuccess(String tradeSuccess, int tradeFlag, Intent intent) {
                                           LOG.i(TAG, "onTradeSuccess,tradeCode:" + tradeFlag);
                                           // tradeFlag 1 reports code 10 and tradeFlag 0 reports
                                           // code 11. Any other flag reports nothing.
                                           if (tradeFlag == 1) {
                                               YFYSDK.getInstance().onResult(10, Integer.toString(tradeFlag));
                                           } else if (tradeFlag == 0) {
                                               YFYSDK.getInstance().onResult(11, Integer.toString(tradeFlag));
                                           }
                                       }

                                       @Override
                                       public void onTradeFail(String tradeFail, int tradeFlag, Intent intent) {
                                           LOG.i(TAG, "onTradeFail,tradeCode:" + tradeFlag);

                                           // Every trade failure reports code 11, whatever the
                                           // flag.
                                           YFYSDK.getInstance().onResult(11, Integer.toString(tradeFlag));
                                       }
                                   }

        );

        //注销回调
        mInstance.setLogoutCallback(new ILogoutCallback() {
            @Override
            public void onLogoutSuccess(String logoutSuccess) {
                LOG.i(TAG, "onLogoutSuccess");
                try {
                    JSONObject jsonObj = new JSONObject(logoutSuccess);
                    String flag = jsonObj.getString("loginOutCode");

                    // onLogout fires as soon as loginOutCode parses, before the flag is checked.
                    // Local state is cleared only when the flag is "success".
                    YFYSDK.getInstance().onLogout();

                    if (flag.equals("success")) {
                        String uid = jsonObj.getString("uid");
                        String uname = jsonObj.getString("uname");

                        LOG.i(TAG, "注销成功了, 注销账号：" + uname + " " + "uid:" + uid);
                        // Clearing these makes logout() do nothing and stops the float show and
                        // hide until the next successful login.
                        mUserCenter = null;
                        mUserName = null;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onLogoutFail(String logoutFail) {
                LOG.i(TAG, "onLogoutFail");
                // The comparison only chooses a log line. Code 9 is reported for every failure
                // string.
                if (logoutFail.equals("failed")) {
                    LOG.i(TAG, "注销失败了~~~~~");
                }
                YFYSDK.getInstance().onResult(9, logoutFail);
            }
        });

        // 后台查询用户信息，完成后通知初始化成功
        new AsyncExecutor().execute(new AsyncExecutor.Worker<Void>() {
            @Override
            protected Void doInBackground() {
                mInstance.findUserInfo();
                return null;
            }

            @Override
            protected void onCanceled() {
                super.onCanceled();
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                YFYSDK.getInstance().onResult(53, "init success");
            }
        });
    }

    /**
     * 登录
     */
    public void login() {
        LOG.i(TAG, "login 无参");
        // Calling login before initSDK only logs and reports nothing.
        if (mInstance != null) {
            
            mInstance.go2Login(mContext);
        } else {
            LOG.i(TAG, "login--> mInstance is null");
        }
    }

    /**
     * 登出
     */
    public void logout() {
        LOG.i(TAG, "logout 无参");
        // All three must hold, which means after a successful login. Otherwise nothing is called
        // and no result is reported.
        if (mUserCenter != null && mContext != null && !TextUtils.isEmpty(mUserName)) {
            LOG.i(TAG, "call mmy logout");
            mUserCenter.loginout(mContext, mUserName); // 账号的登出
        }
    }

    /**
     * 支付
     */
    public void pay(PayParams payParams) {
        LOG.i(TAG, "pay enter");
        try {
            // With no network, code 0 is reported and the method returns before parsing the order.
            if (!SDKTools.isNetworkAvailable(YFYSDK.getInstance().getContext())) {
                YFYSDK.getInstance().onResult(0, "网络不可用");
                return;
            }

            LOG.i(TAG, "mmy.get order from yfyserver success order params is:" + new Gson().toJson(payParams.getYfyResult()));
            // Gson parses the order string from getYfyResult into MuMaYiPayInfo. Its server and
            // role names are set on the payment center before paying.
            MuMaYiPayInfo payInfo = new Gson().fromJson(payParams.getYfyResult(), MuMaYiPayInfo.class);
            if (mInstance != null) {
                mInstance.setUserArea(payInfo.getServerName());
                mInstance.setUserName(payInfo.getRoleName());
            }
            // mUserCenter is null before a successful login. The call then throws, and the catch
            // below reports code 11.
            mUserCenter.pay(mContext, payInfo.getProductName(), payInfo.getProductPrice(), payInfo.getProductDesc());

        } catch (Exception e) {
            // Any exception, including parse errors, ends in code 11 with "pay fail".
            LOG.i(TAG, "pay exception:" + e.getMessage());
            e.printStackTrace();
            YFYSDK.getInstance().onResult(11, "pay fail");
        }
    }
}
