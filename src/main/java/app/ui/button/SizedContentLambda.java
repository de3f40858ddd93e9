/*
 * Stores the arguments of one ButtonKt.Button call and repeats it with the given Composer. The int
 * passed to invoke is unboxed and ignored. The stored changed mask gets its lowest bit set and
 * goes through updateChangedFlags, while defaults is passed unchanged. The icon color is a
 * GhostButtonIconColor and is the last value before the composer.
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

public final class SizedContentLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final boolean enabled;
    public final int iconRes;
    public final Function0 onClick;
    public final GhostButtonIconColor iconColor;
    public final Modifier modifier;
    public final ButtonPaddingValues size;
    public final MutableInteractionSource interactionSource;

    public SizedContentLambda(int iconRes, ButtonPaddingValues size, Modifier modifier, Function0 onClick, boolean enabled, MutableInteractionSource interactionSource, GhostButtonIconColor iconColor, int changed, int defaults) {
        this.onClick = onClick;
        this.iconRes = iconRes;
        this.changed = changed;
        this.enabled = enabled;
        this.modifier = modifier;
        this.size = size;
        this.interactionSource = interactionSource;
        this.iconColor = iconColor;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        ButtonPaddingValues size = this.size;
        // size is the only field checked for null; every other stored argument reaches Button as
        // it is, even if null.
        Intrinsics.checkNotNullParameter(size, "$size");
        // The order here is modifier, onClick, enabled, interactionSource, and then iconColor,
        // matching the constructor. A different order would fail to compile only where the types
        // differ.
        ButtonKt.Button(this.iconRes, size, this.modifier, this.onClick, this.enabled, this.interactionSource, this.iconColor, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
