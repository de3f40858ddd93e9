/*
 * Loads a drawable resource with a themed lookup first. It falls back to a plain Resources lookup
 * when that path is unavailable or does not find the resource.
 */
package app.image.decode;

import app.database.DateTimeUtils;
import androidx.core.content.ContextCompat;

import compat.ResourcesHelper;
import themes.ThemedContextWrapper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class DrawableLoader {

    public static volatile boolean vectorFallbackEnabled = true;

    public static Drawable loadDrawable(Context original, Context resContext, int resId, Resources.Theme theme) {
        try {
            // After a NoClassDefFoundError the static flag stays false for the rest of the
            // process, so later calls go straight to the plain lookup.
            if(vectorFallbackEnabled) {
                return DrawableLoader.loadThemedDrawable(resContext, resId, theme);
            }
        } catch(NoClassDefFoundError e) {
            vectorFallbackEnabled = false;
        } catch(IllegalStateException e) {
            // If the resource context belongs to another package, a failed themed lookup is
            // retried through ContextCompat; for the same package the error is rethrown.
            if(!original.getPackageName().equals(resContext.getPackageName())) {
                return ContextCompat.getDrawable(resContext, resId);
            }
            throw e;
        } catch(Resources.NotFoundException e) {
            // falls through to the plain resources lookup below
        }

        // Without an explicit theme, the resource context's own theme is used.
        if(theme == null) {
            theme = resContext.getTheme();
        }

        Resources resources = resContext.getResources();
        ThreadLocal<TypedValue> typedValueCache = ResourcesHelper.typedValueCache;
        return ResourcesHelper.Impl.getDrawable(resources, resId, theme);
    }

    public static Drawable loadThemedDrawable(Context context, int drawableId, Resources.Theme theme) {
        if(theme != null) {
            // Wrapping the context with the theme and its resources' configuration makes the
            // lookup resolve against that theme.
            ThemedContextWrapper wrapper = new ThemedContextWrapper(context, theme);
            wrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = wrapper;
        }

        return DateTimeUtils.getDrawable(context, drawableId);
    }
}
