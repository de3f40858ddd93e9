/*
 * Stores every argument of one ButtonKt2.Button call, including eight separate colors, and repeats
 * the call when invoked with a Composer. The int passed to invoke is unboxed and ignored. The
 * stored masks are used instead: changed gets its lowest bit set and then goes through
 * updateChangedFlags, changed1 goes only through updateChangedFlags, and defaults is passed
 * unchanged. Unlike the simpler wrappers, this one requires interactionSource and shape to be
 * present.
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

public final class IconTextFilledLambda implements Function2 {
    /**
     * changed and changed1 are two separate change masks for this call's long parameter list; the
     * constructor receives them after shape, together with defaults.
     */
    public final int changed;
    public final int defaults;
    public final int changed1;
    public final Function0 onClick;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final int iconRes;
    public final long disabledContentColor;
    public final long disabledBorderColor;
    public final long pressedContainerColor;
    public final long pressedContentColor;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledContainerColor;
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final boolean loading;
    public final IconPlacement iconPlacement;
    public final int maxLines;

    public IconTextFilledLambda(String text, IconPlacement iconPlacement, boolean enabled, boolean loading, int maxLines, Modifier modifier, long containerColor, long contentColor, long borderColor, long disabledContainerColor, long disabledContentColor, long disabledBorderColor, long pressedContainerColor, long pressedContentColor, int iconRes, Function0 onClick, MutableInteractionSource interactionSource, Shape shape, int changed, int changed1, int defaults) {
        this.text = text;
        this.iconPlacement = iconPlacement;
        this.enabled = enabled;
        this.loading = loading;
        this.maxLines = maxLines;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.disabledBorderColor = disabledBorderColor;
        this.pressedContainerColor = pressedContainerColor;
        this.pressedContentColor = pressedContentColor;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // These four null checks run before Button is called. A missing text, iconPlacement,
        // interactionSource or shape fails here with the named message, while modifier and onClick
        // are passed on even when null.
        Intrinsics.checkNotNullParameter(this.text, "$text");
        Intrinsics.checkNotNullParameter(this.iconPlacement, "$iconPlacement");
        Intrinsics.checkNotNullParameter(this.interactionSource, "$interactionSource");
        Intrinsics.checkNotNullParameter(this.shape, "$shape");
        // The colors follow a fixed order: container, content, border, then the three disabled
        // colors, then the pressed container and pressed content colors. All eight are longs, so
        // putting two of them in the wrong order compiles and only shows up as wrong colors.
        ButtonKt2.Button(this.text, this.iconPlacement, this.enabled, this.loading, this.maxLines, this.modifier, this.containerColor, this.contentColor, this.borderColor, this.disabledContainerColor, this.disabledContentColor, this.disabledBorderColor, this.pressedContainerColor, this.pressedContentColor, this.iconRes, this.onClick, this.interactionSource, this.shape, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
