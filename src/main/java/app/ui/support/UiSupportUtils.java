/*
 * Static helpers for Compose UI code: turning UiText values into display strings, reading theme
 * values from composition locals, packing and clamping numbers, and formatting floats and times.
 * resolveUiText works from an Android Context, and resolveUiTextComposable works inside a
 * composition. Both resolve nested arguments first, depth-first, then format the parent with them.
 * The theme accessors and the composable resolver each wrap their work in a replaceable group on
 * the passed Composer. One lazily created instance also serves as a Gson ObjectConstructor that
 * produces empty LinkedTreeMaps.
 */
package app.ui.support;

import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextPaint;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import co.torravel.mivemex.common.ui.text.ArgResourceString;
import co.torravel.mivemex.common.ui.text.ArgStringUiText;
import co.torravel.mivemex.common.ui.text.PluralResourceString;
import co.torravel.mivemex.common.ui.text.ResourceString;
import co.torravel.mivemex.common.ui.text.StringUiText;
import co.torravel.mivemex.common.ui.text.UiText;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import app.theme.AppTheme;
import app.theme.typography.ColorScheme;
import app.theme.typography.MivemexDimensions;
import app.theme.typography.MivemexShapes;
import app.theme.typography.Typography;

/**
 * Aggregated static UI/domain mapping and composable helper operations.
 */
public final class UiSupportUtils implements ObjectConstructor {
    /**
     * Lazily set by getInstance(true) and stays null until then; shared by every caller of
     * getInstance.
     */
    public static UiSupportUtils instance;

    public static final void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final int extractBits(int v, int offset) {
        // The shift binds tighter than the mask, so this keeps the five bits starting at offset;
        // e.g. v=108, offset=2 gives 108>>2=27, and 27&31=27.
        return 31 & v >> offset;
    }

    /**
     * Maps a 0..1 opacity onto the paint's 0..255 alpha; e.g. 0.5 gives round(127.5)=128, and 1.7
     * is clamped to 1 and gives 255.
     */
    public static final void applyAlpha(TextPaint paint, float alpha) {
        // NaN leaves the paint untouched; other values are clamped to [0, 1]
        if (!Float.isNaN(alpha)) {
            if (alpha < 0.0F) {
                alpha = 0.0F;
            }
            paint.setAlpha(Math.round((alpha > 1.0F ? 1.0F : alpha) * 255));
        }
    }

    public static final boolean isSameClass(Object a, Object b) {
        return a.getClass() == b.getClass();
    }

    public static final String toDebugString(Object obj) {
        String name;
        // getSimpleName is empty for anonymous classes, so the full binary name is used to keep
        // the label non-blank.
        if (obj.getClass().isAnonymousClass()) {
            name = obj.getClass().getName();
        } else {
            name = obj.getClass().getSimpleName();
        }
        String valueOf = String.valueOf(name);
        // Identity hash in lowercase hex, zero-padded to at least seven digits, so the result
        // looks like Name@00a1b2c.
        String identityHexString = String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(obj))}, 1));
        return valueOf + '@' + identityHexString;
    }

    /**
     * Puts val1's raw IEEE bits in the high 32 bits and val2's in the low 32 bits, so each float
     * can be read back from its half.
     */
    public static final long packFloats(float val1, float val2) {
        long bits1 = Float.floatToRawIntBits(val1);
        int floatToIntBits = Float.floatToRawIntBits(val2);
        // The mask stops sign extension: -1.0f has bits 0xBF800000, a negative int, and without
        // the mask the high half would fill with ones; packFloats(1.0f, -1.0f) gives
        // 0x3F800000BF800000.
        long jFloatToIntBits = ((long) floatToIntBits) & 4294967295L;
        return jFloatToIntBits | (bits1 << 32);
    }

    /**
     * Resolves each UiText subtype to a final string; unknown subtypes throw
     * NoWhenBranchMatchedException.
     */
    public static final String resolveUiText(Context context, UiText uiText) {
        String formatQuantityString;
        if (uiText instanceof StringUiText) {
            return ((StringUiText) uiText).getStringText();
        }
        if (uiText instanceof ResourceString) {
            formatQuantityString = context.getString(((ResourceString) uiText).getStringId());
        } else if (uiText instanceof ArgResourceString) {
            ArgResourceString argResourceString = (ArgResourceString) uiText;
            Iterable<UiText> args = argResourceString.getArgs();
            // Arguments are themselves UiText, so each is resolved recursively before the parent
            // is formatted; nesting depth is limited only by the stack.
            ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(args, 10));
            Iterator<UiText> iterator = args.iterator();
            while (iterator.hasNext()) {
                arrayList.add(resolveUiText(context, iterator.next()));
            }
            // The resolved strings become the positional format arguments of the string resource.
            formatQuantityString = context.getString(argResourceString.getStringId(), Arrays.copyOf((String[]) arrayList.toArray(new String[0]), arrayList.size()));
        } else if (uiText instanceof ArgStringUiText) {
            ArgStringUiText alias2 = (ArgStringUiText) uiText;
            Iterable<UiText> args2 = alias2.getArgs();
            ArrayList<String> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(args2, 10));
            Iterator<UiText> iterator2 = args2.iterator();
            while (iterator2.hasNext()) {
                arrayList2.add(resolveUiText(context, iterator2.next()));
            }
            Object[] args3 = Arrays.copyOf((String[]) arrayList2.toArray(new String[0]), arrayList2.size());
            // Formats with the default locale, which affects number and date conversions inside
            // the pattern.
            formatQuantityString = String.format(Locale.getDefault(), alias2.getFormat(), Arrays.copyOf(args3, args3.length));
        } else if (uiText instanceof PluralResourceString) {
            Resources resources = context.getResources();
            int pluralStringId = ((PluralResourceString) uiText).getPluralId();
            int quantity = ((PluralResourceString) uiText).getQuantity();
            // The quantity is both the plural selector and the only format argument, so a pattern
            // such as "%d items" receives it.
            Object[] args4 = {Integer.valueOf(quantity)};
            formatQuantityString = resources.getQuantityString(pluralStringId, quantity, args4);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return formatQuantityString;
    }

    /**
     * Compose counterpart of resolveUiText. Each branch opens a replaceable group with its own
     * key, so the composer can tell which branch ran when the subtype changes between
     * recompositions.
     */
    public static final String resolveUiTextComposable(UiText uiText, Composer composer) {
        String formatQuantityString;
        if (uiText instanceof StringUiText) {
            composer.startReplaceableGroup(345932681);
            composer.endReplaceableGroup();
            formatQuantityString = ((StringUiText) uiText).getStringText();
        } else if (uiText instanceof ResourceString) {
            composer.startReplaceableGroup(345933982);
            formatQuantityString = StringResources_androidKt.stringResource(((ResourceString) uiText).getStringId(), composer, 0);
            composer.endReplaceableGroup();
        } else if (uiText instanceof ArgResourceString) {
            composer.startReplaceableGroup(345936121);
            ArgResourceString argResourceString = (ArgResourceString) uiText;
            Iterable<UiText> args = argResourceString.getArgs();
            ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(args, 10));
            for (UiText arg : args) {
                // The recursive call runs inside this branch's group, so nested groups for the
                // arguments stay balanced under it.
                arrayList.add(resolveUiTextComposable(arg, composer));
            }
            String[] argArray = (String[]) arrayList.toArray(new String[0]);
            Object[] formatArgs = Arrays.copyOf(argArray, argArray.length);
            formatQuantityString = StringResources_androidKt.stringResource(argResourceString.getStringId(), formatArgs, composer, 0);
            composer.endReplaceableGroup();
        } else if (uiText instanceof ArgStringUiText) {
            composer.startReplaceableGroup(345941296);
            Locale locale = Locale.getDefault();
            ArgStringUiText argStringUiText = (ArgStringUiText) uiText;
            Iterable<UiText> args = argStringUiText.getArgs();
            ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(args, 10));
            for (UiText arg : args) {
                arrayList.add(resolveUiTextComposable(arg, composer));
            }
            String[] argArray = (String[]) arrayList.toArray(new String[0]);
            Object[] formatArgs = Arrays.copyOf(argArray, argArray.length);
            formatQuantityString = String.format(locale, argStringUiText.getFormat(), Arrays.copyOf(formatArgs, formatArgs.length));
            composer.endReplaceableGroup();
        } else if (uiText instanceof PluralResourceString) {
            composer.startReplaceableGroup(345947105);
            PluralResourceString pluralResourceString = (PluralResourceString) uiText;
            int quantity = pluralResourceString.getQuantity();
            Object[] quantityArgs = {Integer.valueOf(quantity)};
            // Resources come from LocalResources rather than a Context, so the lookup is tied to
            // the composition's current configuration.
            Resources currentResources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources());
            Object[] formatArgs = Arrays.copyOf(quantityArgs, 1);
            formatQuantityString = currentResources.getQuantityString(pluralResourceString.getPluralId(), quantity, formatArgs);
            composer.endReplaceableGroup();
        } else {
            // The group is opened and closed before throwing, which keeps the start/end calls
            // paired even on this path.
            composer.startReplaceableGroup(345931704);
            composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
        }
        return formatQuantityString;
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Rounds half up to one decimal place; NaN and infinities get fixed strings instead.
     */
    public static final String formatFloat(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0f ? "-Infinity" : "Infinity";
        }
        // The result is always 1, so the integer branch on the return line is never taken.
        int decimalPlaces = Math.max(1, 0);
        float multiplier = (float) Math.pow(10.0f, (double) decimalPlaces);
        float scaled = value * multiplier;
        int truncated = (int) Math.floor(scaled);
        // Half rounds toward positive infinity because floor is used: 1.25 gives 12.5, floor 12,
        // remainder 0.5, so 13/10 = 1.3; -1.25 gives -12.5, floor -13, remainder 0.5, so -12/10 =
        // -1.2.
        float rounded = (scaled - truncated >= 0.5f ? truncated + 1 : truncated) / multiplier;
        return decimalPlaces > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }

    public String formatShortTime(LocalTime localTime) {
        // Short localized style in the JVM default locale, e.g. 9:05 PM or 21:05 depending on
        // locale.
        String format = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(localTime);
        return format;
    }

    /**
     * Each accessor reads one CompositionLocal from AppTheme inside its own keyed group; this one
     * reads theme local 01 as a ColorScheme.
     */
    public static ColorScheme currentColors(Composer composer) {
        composer.startReplaceableGroup(-1127751694);
        ColorScheme it = (ColorScheme) composer.consume(AppTheme.INSTANCE.getThemeLocal01());
        composer.endReplaceableGroup();
        return it;
    }

    /**
     * Reads theme local 03, which is typed as Typography.
     */
    public static Typography currentElevation(Composer composer) {
        composer.startReplaceableGroup(1734652509);
        Typography it = (Typography) composer.consume(AppTheme.INSTANCE.getThemeLocal03());
        composer.endReplaceableGroup();
        return it;
    }

    /**
     * Reads theme local 02, which is typed as MivemexShapes.
     */
    public static MivemexShapes currentSpacing(Composer composer) {
        composer.startReplaceableGroup(1742153178);
        MivemexShapes it = (MivemexShapes) composer.consume(AppTheme.INSTANCE.getThemeLocal02());
        composer.endReplaceableGroup();
        return it;
    }

    /**
     * Reads theme local 04, which is typed as MivemexDimensions.
     */
    public static MivemexDimensions currentDimens(Composer composer) {
        composer.startReplaceableGroup(-2047325377);
        MivemexDimensions it = (MivemexDimensions) composer.consume(AppTheme.INSTANCE.getThemeLocal04());
        composer.endReplaceableGroup();
        return it;
    }

    /**
     * Returns null when no instance exists yet and createIfMissing is false; with true, it creates
     * and stores one on the first call.
     */
    public static UiSupportUtils getInstance(boolean createIfMissing) {
        if (UiSupportUtils.instance == null && createIfMissing) {
            UiSupportUtils.instance = new UiSupportUtils();
        }
        return UiSupportUtils.instance;
    }

    @Override
    public Object construct() {
        // Gson calls this whenever it needs a map instance, and each call returns a new, empty,
        // insertion-ordered LinkedTreeMap.
        return new LinkedTreeMap<>();
    }
}
