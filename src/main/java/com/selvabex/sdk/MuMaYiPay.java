/*
 * Payment plugin that reports support only for "pay" and hands each pay request to the MuMaYiSDK
 * singleton, which uses the activity and login state set up earlier.
 */
package com.selvabex.sdk;

import android.app.Activity;

import com.utils.android.library.log.LOG;
import com.selvabex.sdk.utils.Arrays;

public class MuMaYiPay implements IPay {
    private final String TAG = "YFY_MuMaYiPay";
    private String[] supportMethodName = {"pay"};

    /**
     * The activity argument is not stored.
     */
    public MuMaYiPay(Activity activity) {
        LOG.i(TAG, "plugin MuMaYiPay");
    }

    @Override
    public boolean isSupportMethod(String name) {
        return Arrays.contain(supportMethodName, name);
    }

    @Override
    public void pay(PayParams payParams) {
        LOG.i(TAG, "plugin pay");
        MuMaYiSDK.getInstance().pay(payParams);
    }
}
