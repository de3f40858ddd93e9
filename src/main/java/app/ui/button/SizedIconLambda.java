/*
 * Stores the arguments of one ButtonKt.IconButton call and repeats it when invoked with a
 * Composer. The int passed to invoke is unboxed and discarded. The stored changed mask gets its
 * lowest bit set and is passed through updateChangedFlags, and defaults is passed unchanged. The
 * icon color is a OneToneButtonIconColor.
 */
package app.ui.button;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class SizedIconLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final boolean enabled;
    public final int iconRes;
    public final Function0 onClick;
    public final Modifier modifier;
    public final ButtonPaddingValues size;
    public final MutableInteractionSource interactionSource;
    public final OneToneButtonIconColor iconColor;

    public SizedIconLambda(int iconRes, ButtonPaddingValues size, Modifier modifier, OneToneButtonIconColor iconColor, Function0 onClick, boolean enabled, MutableInteractionSource interactionSource, int changed, int defaults) {
        this.onClick = onClick;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.modifier = modifier;
        this.size = size;
        this.interactionSource = interactionSource;
        this.iconColor = iconColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        ButtonPaddingValues size = this.size;
        // Only size is null-checked; modifier, iconColor, onClick and interactionSource are passed
        // on even when null.
        Intrinsics.checkNotNullParameter(size, "$size");
        // The order is iconRes, size, modifier, iconColor, and then onClick, the same as the
        // constructor; the masks follow the composer.
        ButtonKt.IconButton(this.iconRes, size, this.modifier, this.iconColor, this.onClick, this.enabled, this.interactionSource, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
