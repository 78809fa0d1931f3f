/*
 * Payment plug-in contract: pay takes the game's order, and isSupportMethod names the methods it
 * handles.
 */
package com.selvabex.sdk;

public interface IPay {
    boolean isSupportMethod(String name);

    void pay(PayParams payParams);
}
