/*
 * Loads typefaces from the assets fonts folder and keeps them in a static map keyed by file name.
 * Access is synchronized on the map, so concurrent callers for one name trigger a single load.
 */
package app.ui.theme;

import android.content.Context;
import android.graphics.Typeface;

import r.S_2;

public final class TypefaceCache {
    public static final S_2<String, Typeface> cache = new S_2<>();

    public static Typeface loadTypeface(Context context, String fontFileName) {
        S_2<String, Typeface> typefaces = cache;
        synchronized (typefaces) {
            // Only successful loads are stored, so a hit always returns a loaded typeface.
            if (typefaces.containsKey(fontFileName)) {
                return typefaces.get(fontFileName);
            }
            try {
                Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFileName);
                typefaces.put(fontFileName, createFromAsset);
                return createFromAsset;
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
