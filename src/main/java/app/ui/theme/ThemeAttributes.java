/*
 * Static helpers that read one attribute from a context's theme and turn it into a color, color
 * state list, boolean, drawable or three-way alignment, each with a fallback. Every theme lookup
 * obtains a one-entry TypedArray and recycles it in a finally block, so it is released even when
 * reading throws. The color helpers also build a two-state list whose disabled-style entry uses
 * 40% alpha, and test darkness by weighted luminance.
 */
package app.ui.theme;

import B1.s_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import Oc.c_2;
import co.torravel.mivemex.R;

public final class ThemeAttributes {
    /**
     * Scales only the alpha channel; e.g. opaque alpha 255 with factor 0.4 gives round(102.0) =
     * 102.
     */
    public static int withAlpha(int color, float factor) {
        return Color.argb(Math.round(((float) Color.alpha(color)) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static ColorStateList resolveDefaultColorStateList(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(R.color.primary, typedValue, true);
        int type = typedValue.type;
        // 28..31 are the TypedValue color literal types
        if (type < 28 || type > 31) {
            // Non-literal values such as selector resources use the theme-less getColorStateList
            // on API 22 and lower, and s_2.a above that.
            if (Build.VERSION.SDK_INT <= 22) {
                return context.getResources().getColorStateList(R.color.primary);
            }
            return s_2.a(context);
        } else {
            return createColorStateList(typedValue.data, context);
        }
    }

    public static ColorStateList createColorStateList(int color, Context context) {
        // Starts from a color read from the theme, with 0 if the attribute is absent.
        int resolveColor = resolveColor(context, 16842806, 0);
        // A color of 0 means use the theme color, so fully transparent black cannot be passed in.
        if (color != 0) {
            resolveColor = color;
        }
        // The first state set holds one negated attribute and gets the 40% alpha color; the empty
        // second set matches every other state and gets the full color.
        return new ColorStateList(new int[][]{new int[]{-16842910}, new int[0]}, new int[]{withAlpha(resolveColor, 0.4f), resolveColor});
    }

    public static boolean isColorDark(int color) {
        // Uses 0.299/0.587/0.114 luma weights; e.g. pure red gives 1 - 76.245/255 ≈ 0.70, so it
        // counts as dark, while white gives 0 and counts as light.
        return 1.0d - (Color.blue(color) * 0.114d + (Color.green(color) * 0.587d + Color.red(color) * 0.299d)) / 255.0d >= 0.5d;
    }

    public static ColorStateList resolveColorStateList(Context context, int attr, ColorStateList fallback) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            TypedValue peekValue = obtainStyledAttributes.peekValue(0);
            // The attribute is absent from the theme.
            if (peekValue == null) {
                return fallback;
            }
            int type = peekValue.type;
            // Non-literal values such as state-list resources are resolved by TypedArray, and a
            // null result falls back.
            if (type < 28 || type > 31) {
                ColorStateList resolved = obtainStyledAttributes.getColorStateList(0);
                if (resolved != null) {
                    return resolved;
                }
                return fallback;
            } else {
                return createColorStateList(peekValue.data, context);
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static boolean resolveBoolean(Context context, int attr, boolean fallback) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return obtainStyledAttributes.getBoolean(0, fallback);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static int resolveColor(Context context, int attr, int fallback) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return obtainStyledAttributes.getColor(0, fallback);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static Drawable resolveDrawable(int attr, Context context) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return obtainStyledAttributes.getDrawable(0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static c_2 resolveHorizontalAlignment(Context context, int attr, c_2 fallback) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            // Maps fallback ordinal 1 to 1, 2 to 2 and anything else to 0; the value read then
            // maps back with 1 as CENTER, 2 as END and every other value as START. The fallback
            // must not be null.
            int ordinal = fallback.ordinal();
            int defaultValue = ordinal != 1 ? ordinal != 2 ? 0 : 2 : 1;
            int value = obtainStyledAttributes.getInt(0, defaultValue);
            if (value == 1) {
                return c_2.CENTER;
            }
            if (value != 2) {
                return c_2.START;
            }
            return c_2.END;
        } finally {
            obtainStyledAttributes.recycle();
        }
    }
}
