/*
 * Holds a non-null Drawable. On initialize it prepares the bitmap for drawing, and get hands out
 * fresh copies when the drawable supports constant state.
 */
package app.image.decode;

import engine.Initializable;
import engine.Resource;

import checks.CollectFlowExtensions;

import gif.GifDrawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public DrawableResource(T drawable) {
        CollectFlowExtensions.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override  // engine.Initializable
    public void initialize() {
        T drawable = this.drawable;
        // Bitmap drawables prepare their bitmap and GIF drawables prepare only their first frame;
        // other types are left alone.
        if(drawable instanceof BitmapDrawable) {
            ((BitmapDrawable)drawable).getBitmap().prepareToDraw();
        }
        else if(drawable instanceof GifDrawable) {
            ((GifDrawable)drawable).state.frameLoader.firstFrame.prepareToDraw();
        }
    }

    @Override  // engine.Resource
    public final Object get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // Building a new drawable per call keeps callers from sharing mutable state such as
        // bounds. Without constant state, the single instance is shared.
        return constantState == null ? this.drawable : constantState.newDrawable();
    }

    public final T drawable;
}
