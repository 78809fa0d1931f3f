// Stand-in for the MuMaYi user center, which no registry serves: it logs each call, and a payment
// is answered as unpaid.
package com.mumayi.paymentmain.ui;

import android.content.Context;
import android.util.Log;

public class PaymentUsercenterContro {
    private final PaymentCenterInstance center;

    PaymentUsercenterContro(PaymentCenterInstance center) {
        this.center = center;
    }

    public void getForumInfo() {
        Log.i(PaymentCenterInstance.TAG, "getForumInfo");
    }

    public void showFloat() {
        Log.i(PaymentCenterInstance.TAG, "showFloat");
    }

    public void closeFloat() {
        Log.i(PaymentCenterInstance.TAG, "closeFloat");
    }

    public void loginout(Context context, String userName) {
        Log.i(PaymentCenterInstance.TAG, "loginout " + userName);
    }

    public void pay(Context context, String productName, String productPrice, String productDesc) {
        Log.i(PaymentCenterInstance.TAG, "pay " + productName + " " + productPrice + " " + productDesc);
        center.tradeCallback.onTradeFail("unpaid", -1, null);
    }
}
