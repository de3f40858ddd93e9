/*
 * Wraps any decoded Drawable as a resource, sized from its intrinsic dimensions at four bytes per
 * pixel.
 */
package app.image.decode;

import android.graphics.drawable.Drawable;

public final class DefaultDrawableResource extends DrawableResource<Drawable> {
    public DefaultDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override  // engine.Resource
    public final int getSize() {
        // Clamped to at least 1: a 10 by 20 drawable gives 800, and a negative product gives 1.
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    @Override  // engine.Resource
    public final void recycle() {
    }

    @Override  // engine.Resource
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }
}
