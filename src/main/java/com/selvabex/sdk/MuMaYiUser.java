/*
 * User plugin. Its constructor initializes the MuMaYiSDK singleton with the activity and the
 * global SDK params, so it must be created before login or pay. isSupportMethod accepts seven
 * names, but only login and logout are overridden here, each running the superclass method before
 * forwarding to the singleton.
 */
package com.selvabex.sdk;

import android.app.Activity;

import com.utils.android.library.log.LOG;
import com.selvabex.sdk.utils.Arrays;

public class MuMaYiUser extends U8UserAdapter {
    private final String TAG = "YFY_MuMaYiUser";
    private String[] supportMethodName = {"logout", "login", "submitExtraData", "switchLogin", "queryAddiction", "realNameRegister", "exit"};

    public MuMaYiUser(Activity activity) {
        LOG.i(TAG, "plugin MuMaYiUser");
        // Initialization happens here, once per construction, using the params YFYSDK already
        // holds.
        MuMaYiSDK.getInstance().initSDK(activity, YFYSDK.getInstance().getSDKParams());
    }

    @Override
    public boolean isSupportMethod(String name) {
        return Arrays.contain(supportMethodName, name);
    }

    @Override
    public void login() {
        // The superclass method runs first, then the SDK login that ends in the login callbacks.
        super.login();
        LOG.i(TAG, "plugin login");
        MuMaYiSDK.getInstance().login();
    }

    @Override
    public void logout() {
        // Forwarding does nothing unless a successful login set the user center and user name.
        super.logout();
        LOG.i(TAG, "plugin logout");
        MuMaYiSDK.getInstance().logout();
    }
}
