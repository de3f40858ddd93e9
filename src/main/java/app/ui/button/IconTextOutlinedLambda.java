/*
 * Stores every argument of one ButtonKt2.BorderedButton call and repeats it when invoked with a
 * Composer, so the button can be redrawn from the stored values. The int passed to invoke is
 * unboxed and then ignored. The stored changed mask gets its lowest bit set before
 * updateChangedFlags, changed1 goes only through updateChangedFlags, and defaults is passed
 * unchanged. A null or non-Integer flags argument fails during unboxing.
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

public final class IconTextOutlinedLambda implements Function2 {
    public final int iconRes;
    public final int changed1;
    public final int changed;
    public final int defaults;
    public final int maxLines;
    public final Shape shape;
    public final String text;
    public final long containerColor;
    public final long contentColor;
    public final boolean enabled;
    public final boolean loading;
    public final long borderColor;
    public final Modifier modifier;
    public final IconPlacement iconPlacement;
    public final Function0 onClick;
    public final MutableInteractionSource interactionSource;

    public IconTextOutlinedLambda(String text, IconPlacement iconPlacement, Modifier modifier, long containerColor, long contentColor, long borderColor, boolean enabled, boolean loading, int maxLines, Function0 onClick, MutableInteractionSource interactionSource, Shape shape, int iconRes, int changed, int changed1, int defaults) {
        this.text = text;
        this.iconPlacement = iconPlacement;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.enabled = enabled;
        this.loading = loading;
        this.maxLines = maxLines;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.iconRes = iconRes;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // text and iconPlacement must be non-null, and they are checked before any composing
        // happens; all other fields are passed on as stored.
        Intrinsics.checkNotNullParameter(this.text, "$text");
        Intrinsics.checkNotNullParameter(this.iconPlacement, "$iconPlacement");
        // The three colors are passed as container, content and border. All are longs, so
        // reordering them still compiles but changes which part of the button each color paints.
        // maxLines comes after the enabled and loading flags.
        ButtonKt2.BorderedButton(this.text, this.iconPlacement, this.modifier, this.containerColor, this.contentColor, this.borderColor, this.enabled, this.loading, this.maxLines, this.onClick, this.interactionSource, this.shape, this.iconRes, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
