/*
 * Pass-through decoder that accepts every input and wraps a non-null Drawable in a
 * DefaultDrawableResource, returning null for null.
 */
package app.image.decode;

import engine.Resource;

import decoding.DecodeOptions;
import decoding.ResourceDecoder;

import android.graphics.drawable.Drawable;

public final class DrawableDecoder implements ResourceDecoder {
    @Override  // decoding.ResourceDecoder
    public final Resource decode(Object object, int width, int height, DecodeOptions options) {
        Drawable drawable = (Drawable) object;
        return drawable != null ? new DefaultDrawableResource(drawable) : null;
    }

    @Override  // decoding.ResourceDecoder
    public final boolean handles(Object object, DecodeOptions options) {
        Drawable drawable = (Drawable) object;
        // Nothing is inspected, so every input is claimed.
        return true;
    }
}
