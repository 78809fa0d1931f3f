/*
 * The game's single result target; YFYSDK drops each result while none is set.
 */
package com.selvabex.sdk;

/**
 * How the game hears the SDK's results.
 */
public interface IYFYSDKListener {
    void onResult(int code, String msg);

    void onLoginResult(String data);

    void onLogout();
}
