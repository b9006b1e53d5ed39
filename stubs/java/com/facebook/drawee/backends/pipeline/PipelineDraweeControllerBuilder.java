package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

/**
 * Stand-in for Fresco (its image pipeline needs native libraries that do not load here): builds a
 * controller naming the image and whether its animation starts by itself.
 */
public class PipelineDraweeControllerBuilder {
    private Uri mUri;
    private boolean mAutoPlayAnimations;

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        mUri = uri;
        return this;
    }

    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlayAnimations) {
        mAutoPlayAnimations = autoPlayAnimations;
        return this;
    }

    public PipelineDraweeController build() {
        return new PipelineDraweeController(mUri, mAutoPlayAnimations);
    }
}
