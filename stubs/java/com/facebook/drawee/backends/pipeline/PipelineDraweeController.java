package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;

/**
 * Stand-in for Fresco (its image pipeline needs native libraries that do not load here): the image
 * a SimpleDraweeView shows and whether its animation starts by itself.
 */
public class PipelineDraweeController implements DraweeController {
    private final Uri mUri;
    private final boolean mAutoPlayAnimations;

    PipelineDraweeController(Uri uri, boolean autoPlayAnimations) {
        mUri = uri;
        mAutoPlayAnimations = autoPlayAnimations;
    }

    public Uri getUri() {
        return mUri;
    }

    public boolean isAutoPlayAnimations() {
        return mAutoPlayAnimations;
    }
}
