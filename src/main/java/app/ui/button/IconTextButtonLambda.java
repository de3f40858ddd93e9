/*
 * Stores every argument of one ButtonKt2.OutlinedButton call and repeats that call when invoked
 * with a Composer, so the button can be drawn again from the stored values. The int passed to
 * invoke is unboxed and then ignored; the stored changed mask is sent instead. That mask has its
 * lowest bit set and is then passed through updateChangedFlags. The defaults mask is passed on
 * unchanged. A null or non-Integer flags argument fails during unboxing.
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

public final class IconTextButtonLambda implements Function2 {
    public final int iconRes;
    public final int defaults;
    public final int maxLines;
    public final String text;
    public final boolean enabled;
    public final int changed;
    public final Function0 onClick;
    public final Modifier modifier;
    public final ButtonAlignment alignment;
    public final IconPlacement iconPlacement;
    public final long contentColor;
    public final MutableInteractionSource interactionSource;

    public IconTextButtonLambda(String text, IconPlacement iconPlacement, Modifier modifier, boolean enabled, long contentColor, int maxLines, Function0 onClick, MutableInteractionSource interactionSource, ButtonAlignment alignment, int iconRes, int changed, int defaults) {
        this.text = text;
        this.iconPlacement = iconPlacement;
        this.modifier = modifier;
        this.enabled = enabled;
        this.contentColor = contentColor;
        this.maxLines = maxLines;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.alignment = alignment;
        this.iconRes = iconRes;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // text and iconPlacement are checked before anything is composed, so a null value fails
        // before any UI call. The other fields, including onClick and modifier, reach
        // OutlinedButton exactly as stored.
        Intrinsics.checkNotNullParameter(this.text, "$text");
        Intrinsics.checkNotNullParameter(this.iconPlacement, "$iconPlacement");
        // Arguments are passed in constructor order. alignment and iconRes come just before the
        // composer, and the composer comes before the two masks.
        ButtonKt2.OutlinedButton(this.text, this.iconPlacement, this.modifier, this.enabled, this.contentColor, this.maxLines, this.onClick, this.interactionSource, this.alignment, this.iconRes, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
