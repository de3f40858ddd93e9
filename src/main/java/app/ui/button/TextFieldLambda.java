/*
 * Stores the arguments of one TextFieldKt.TextField call, including an optional content
 * composable, and repeats that call when invoked with a Composer. The int passed to invoke is
 * unboxed and ignored. The stored changed mask gets its lowest bit set before updateChangedFlags,
 * and defaults is passed unchanged.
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

public final class TextFieldLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final Function2 content;
    public final boolean enabled;
    public final boolean readOnly;
    public final String text;
    public final MutableInteractionSource interactionSource;
    public final String label;
    public final String hint;
    public final Modifier modifier;
    public final Function0 onClick;
    public final TextInputColors colors;

    public TextFieldLambda(Function0 onClick, Modifier modifier, String text, Function2 content, String label, String hint, boolean enabled, boolean readOnly, TextInputColors colors, MutableInteractionSource interactionSource, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.text = text;
        this.content = content;
        this.label = label;
        this.hint = hint;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // onClick is the only field that must be non-null. text, label, hint, content and colors
        // are passed on as stored, so they may be null.
        Intrinsics.checkNotNullParameter(this.onClick, "$onClick");
        // label and hint are both Strings, so swapping them still compiles but shows each text in
        // the other's place.
        TextFieldKt.TextField(this.onClick, this.modifier, this.text, this.content, this.label, this.hint, this.enabled, this.readOnly, this.colors, this.interactionSource, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
