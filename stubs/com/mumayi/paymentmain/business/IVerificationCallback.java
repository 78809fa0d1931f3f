// Stand-in for the MuMaYi sign-in and payment SDK, which no registry serves: only what this project calls.
package com.mumayi.paymentmain.business;

public interface IVerificationCallback {
    void onVerification(String realName, String idCard, String uid, String unique_id);
}
