// Stand-in for the MuMaYi sign-in and payment SDK, which no registry serves: only what this project calls.
package com.mumayi.paymentmain.business;

public interface ILogoutCallback {
    void onLogoutSuccess(String logoutSuccess);

    void onLogoutFail(String logoutFail);
}
