/*
 * Carries one order into IPay.pay; its keys follow MuMaYiPayInfo's field names.
 */
package com.selvabex.sdk;

public class PayParams {
    // The order the game's server returned, as JSON text
    private String yfyResult;

    public String getYfyResult() {
        return yfyResult;
    }

    public void setYfyResult(String yfyResult) {
        this.yfyResult = yfyResult;
    }
}
