/*
 * Subclasses must answer isSupportMethod, naming the user methods they handle, such as login.
 */
package com.selvabex.sdk;

/**
 * Base of a channel's user plug-in: login and logout do nothing until a plug-in overrides them.
 */
public abstract class U8UserAdapter {
    public abstract boolean isSupportMethod(String name);

    public void login() {
    }

    public void logout() {
    }
}
