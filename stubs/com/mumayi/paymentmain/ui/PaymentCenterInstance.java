// Stand-in for the MuMaYi sign-in and payment SDK, which no registry serves: it keeps the callbacks it
// is given and logs each call; sign-in is refused, as no sign-in service is here.
package com.mumayi.paymentmain.ui;

import android.content.Context;
import android.util.Log;

import com.mumayi.paymentmain.business.ILoginCallback;
import com.mumayi.paymentmain.business.ILogoutCallback;
import com.mumayi.paymentmain.business.ITradeCallback;
import com.mumayi.paymentmain.business.IVerificationCallback;

public class PaymentCenterInstance {
    static final String TAG = "MuMaYiStandIn";
    private static PaymentCenterInstance instance;
    private ILoginCallback loginCallback;
    private ILogoutCallback logoutCallback;
    ITradeCallback tradeCallback;
    private IVerificationCallback verificationCallback;

    public static synchronized PaymentCenterInstance getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentCenterInstance();
        }
        return instance;
    }

    public void initial(String appKey, String gameName) {
        Log.i(TAG, "initial " + appKey + " " + gameName);
    }

    public void setTestMode(boolean testMode) {
        Log.i(TAG, "setTestMode " + testMode);
    }

    public void setVerificationCallback(IVerificationCallback callback) {
        verificationCallback = callback;
    }

    public void setLoginCallBack(ILoginCallback callback) {
        loginCallback = callback;
    }

    public void setTradeCallback(ITradeCallback callback) {
        tradeCallback = callback;
    }

    public void setLogoutCallback(ILogoutCallback callback) {
        logoutCallback = callback;
    }

    public void findUserInfo() {
        Log.i(TAG, "findUserInfo");
    }

    public void go2Login(Context context) {
        Log.i(TAG, "go2Login");
        loginCallback.onLoginFail("{\"login_state\":\"failed\"}", "no sign-in service here");
    }

    public PaymentUsercenterContro getUsercenterApi(Context context) {
        return new PaymentUsercenterContro(this);
    }

    public void setUserArea(String area) {
        Log.i(TAG, "setUserArea " + area);
    }

    public void setUserName(String name) {
        Log.i(TAG, "setUserName " + name);
    }
}
