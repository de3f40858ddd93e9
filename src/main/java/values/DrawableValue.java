/*
 * Turns an optional DrawableValue into a Drawable: a resId other than -1 is loaded through
 * DrawableLoader, otherwise the stored drawable is used, and a null source gives null.
 */
package values;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import drawables.DrawableLoader;

import app.ui.image.ImageSource;

public final class DrawableValue extends ImageSource {
    public static Drawable resolveDrawable(
            DrawableValue source,
            Context context,
            int tint,
            boolean shouldTint
    ) {
        Drawable drawable =
                source == null
                        ? null
                        : source.resId != -1
                        ? DrawableLoader.getDrawable(context, source.resId)
                        : source.drawable;

        if (drawable != null && shouldTint) {
            // mutate comes before setColorFilter so the SRC_IN tint does not spread to other
            // drawables sharing the same constant state.
            drawable = drawable.mutate();
            drawable.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }
}
