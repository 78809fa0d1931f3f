// Stand-in for the MuMaYi sign-in and payment SDK, which no registry serves: only what this project calls.
package com.mumayi.paymentmain.business;

public interface ILoginCallback {
    void onLoginSuccess(String loginSuccess);

    void onLoginFail(String loginStatus, String loginFail);
}
