/*
 * Looks up the game's settings by key; a key never set gives null, as Properties.getProperty does.
 */
package com.selvabex.sdk;

import java.util.Properties;

/**
 * The parameters the game hands the SDK.
 */
public class SDKParams {
    private final Properties properties;

    public SDKParams(Properties properties) {
        this.properties = properties;
    }

    public String getString(String key) {
        return properties.getProperty(key);
    }
}
