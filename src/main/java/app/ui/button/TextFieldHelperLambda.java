/*
 * Stores the arguments of one ButtonKt2.ToggleButton call, with its colors grouped in a single
 * ButtonTextColors object, and repeats that call when invoked with a Composer. The int passed to
 * invoke is unboxed and ignored. changed gets its lowest bit set before updateChangedFlags,
 * changed1 goes only through updateChangedFlags, and defaults is passed unchanged.
 */
package app.ui.button;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class TextFieldHelperLambda implements Function2 {
    public final int iconRes;
    public final int changed1;
    public final int changed;
    public final int defaults;
    public final MutableInteractionSource interactionSource;
    public final ButtonTextColors colors;
    public final String text;
    public final boolean enabled;
    public final boolean loading;
    public final Function0 onClick;
    public final IconPlacement iconPlacement;
    public final int maxLines;
    public final Modifier modifier;
    public final Shape shape;

    public TextFieldHelperLambda(String text, Modifier modifier, boolean enabled, boolean loading, Function0 onClick, MutableInteractionSource interactionSource, IconPlacement iconPlacement, int maxLines, ButtonTextColors colors, Shape shape, int iconRes, int changed, int changed1, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.iconPlacement = iconPlacement;
        this.maxLines = maxLines;
        this.colors = colors;
        this.shape = shape;
        this.iconRes = iconRes;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // Only text is checked. iconPlacement is not checked here, unlike the other text buttons,
        // so a null value reaches ToggleButton.
        Intrinsics.checkNotNullParameter(this.text, "$text");
        // onClick and interactionSource come before iconPlacement and maxLines in this call, which
        // is a different order from the other text buttons; colors and shape follow maxLines.
        ButtonKt2.ToggleButton(this.text, this.modifier, this.enabled, this.loading, this.onClick, this.interactionSource, this.iconPlacement, this.maxLines, this.colors, this.shape, this.iconRes, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
