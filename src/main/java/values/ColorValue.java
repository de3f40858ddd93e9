/*
 * Resolves a color int with caching: resolve returns a nonzero color, else loads colorRes into
 * color when it is not -1, else falls back to ColorUtils.resolveColor with colorRef and
 * default_color.
 */
package values;

import android.content.Context;

import util.ColorUtils;

import androidx.core.content.ContextCompat;

public final class ColorValue {
    public int color;
    public int colorRes;

    public static int resolve (ColorValue source, Context context, int colorRef, int default_color) {
        if (source == null) {
            return ColorUtils.resolveColor(context, colorRef, default_color);
        } else {
            if (source.color == 0 && source.colorRes != -1) {
                source.color = ContextCompat.getColor(context, source.colorRes);
            }

            // A resource that yields 0 also falls through to the fallback.
            return source.color != 0 ? source.color : ColorUtils.resolveColor(context, colorRef, default_color);
        }
    }
}
