// Stand-in for microlog4android's configurator: android.util.Log needs no configuration, so configure does nothing.
package com.google.code.microlog4android.config;

import android.content.Context;

public final class PropertyConfigurator {

    private PropertyConfigurator() {
    }

    public static PropertyConfigurator getConfigurator(Context context) {
        return new PropertyConfigurator();
    }

    public void configure() {
    }
}
