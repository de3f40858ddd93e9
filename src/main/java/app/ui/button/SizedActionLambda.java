/*
 * Stores the arguments of one ButtonKt.BorderButton call and repeats it when invoked with a
 * Composer. The int passed to invoke is unboxed and ignored. The stored changed mask gets its
 * lowest bit set and is passed through updateChangedFlags, while defaults is passed unchanged. The
 * icon color is a TwoToneButtonIconColor.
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

public final class SizedActionLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final boolean enabled;
    public final int iconRes;
    public final Function0 onClick;
    public final TwoToneButtonIconColor iconColor;
    public final Modifier modifier;
    public final ButtonPaddingValues size;
    public final MutableInteractionSource interactionSource;

    public SizedActionLambda(int iconRes, ButtonPaddingValues size, Function0 onClick, Modifier modifier, TwoToneButtonIconColor iconColor, boolean enabled, MutableInteractionSource interactionSource, int changed, int defaults) {
        this.iconColor = iconColor;
        this.modifier = modifier;
        this.size = size;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
        this.iconRes = iconRes;
        this.changed = changed;
        this.enabled = enabled;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        ButtonPaddingValues size = this.size;
        // Only size is null-checked; onClick, modifier, iconColor and interactionSource are passed
        // on as stored, even if null.
        Intrinsics.checkNotNullParameter(size, "$size");
        // In this call onClick comes before modifier, which is the reverse of the other sized icon
        // wrappers, so copying an argument list between them needs care.
        ButtonKt.BorderButton(this.iconRes, size, this.onClick, this.modifier, this.iconColor, this.enabled, this.interactionSource, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
