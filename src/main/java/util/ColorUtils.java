package util;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Colour and size lookups against the context's theme and display.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The colour the theme gives the attribute, or the colour resource when the theme has none. */
    public static int resolveColor(Context context, int attr, int defaultColorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
        }
        return ContextCompat.getColor(context, defaultColorRes);
    }

    /** Density-independent pixels to pixels on this display. */
    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
