package com.facebook.drawee.backends.pipeline;

import android.content.Context;

/**
 * Stand-in for Fresco (its image pipeline needs native libraries that do not load here): the entry
 * point the app initialises and builds controllers from.
 */
public class Fresco {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        if (sContext == null) {
            throw new NullPointerException("Fresco was not initialized");
        }
        return new PipelineDraweeControllerBuilder();
    }
}
