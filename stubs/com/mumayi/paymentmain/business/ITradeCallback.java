// Stand-in for the MuMaYi sign-in and payment SDK, which no registry serves: only what this project calls.
package com.mumayi.paymentmain.business;

import android.content.Intent;

public interface ITradeCallback {
    void onTradeSuccess(String tradeSuccess, int tradeFlag, Intent intent);

    void onTradeFail(String tradeFail, int tradeFlag, Intent intent);
}
