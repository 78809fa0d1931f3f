/*
 * Read-only holder of one order's five text fields, which Gson fills by field name since there are
 * no setters, so the JSON keys must match these names.
 */
package com.selvabex.sdk;

/**
 * The order from the game's server, read by Gson.
 */
public class MuMaYiPayInfo {
    private String serverName;
    private String roleName;
    private String productName;
    /**
     * Kept as text, such as "6" in the tests, so no number parsing happens here.
     */
    private String productPrice;
    private String productDesc;

    public String getServerName() {
        return serverName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductDesc() {
        return productDesc;
    }
}
