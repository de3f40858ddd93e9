package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Loads a font resource (R.font) for views that take a Typeface, such as the chart's axes. */
public final class FontLoader {
    private FontLoader() {
    }

    /** The font of the resource id, or null when the resource holds none. */
    public static Typeface getFont(int fontRes, Context context) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
