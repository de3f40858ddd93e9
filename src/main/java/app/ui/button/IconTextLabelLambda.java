/*
 * Stores the arguments of one ButtonKt2.ButtonLabel call and repeats it with the given Composer.
 * The int passed to invoke is unboxed and ignored. The stored changed mask gets its lowest bit set
 * and is passed through updateChangedFlags, while defaults is passed unchanged.
 */
package app.ui.button;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class IconTextLabelLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final long color;
    public final int maxLines;
    public final int iconRes;
    public final IconPlacement iconPlacement;
    public final Modifier modifier;
    public final ButtonAlignment alignment;
    public final boolean enabled;
    public final String text;

    public IconTextLabelLambda(String text, int maxLines, IconPlacement iconPlacement, long color, int iconRes, Modifier modifier, ButtonAlignment alignment, boolean enabled, int changed, int defaults) {
        this.text = text;
        this.maxLines = maxLines;
        this.iconPlacement = iconPlacement;
        this.color = color;
        this.iconRes = iconRes;
        this.modifier = modifier;
        this.alignment = alignment;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // Only text and iconPlacement are checked; modifier and alignment may reach ButtonLabel as
        // null.
        Intrinsics.checkNotNullParameter(this.text, "$text");
        Intrinsics.checkNotNullParameter(this.iconPlacement, "$iconPlacement");
        // The argument order matches the constructor: maxLines comes before iconPlacement, unlike
        // the other text buttons, where maxLines comes later.
        ButtonKt2.ButtonLabel(this.text, this.maxLines, this.iconPlacement, this.color, this.iconRes, this.modifier, this.alignment, this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
