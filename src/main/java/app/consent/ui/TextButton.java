/*
 * Stores the arguments of a ButtonsKt.LabeledButton call and makes that call again each time
 * invoke receives a Composer, returning Unit.
 */
package app.consent.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import interaction.ButtonInteraction;

public final class TextButton implements Function2
{
    public final NumberButtonColors style;
    public final ButtonInteraction colors;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean loading;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The NumberButtonColors argument is kept in style and the ButtonInteraction in colors, and
     * LabeledButton receives them in that order.
     */
    public TextButton(String text, Modifier modifier, NumberButtonColors numberButtonColors, Function0 onClick, boolean enabled, boolean loading, ButtonInteraction colors, int changedFlags, int defaultFlags)
    {
        this.text = text;
        this.modifier = modifier;
        this.style = numberButtonColors;
        this.onClick = onClick;
        this.enabled = enabled;
        this.loading = loading;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(final Object composerObj, final Object changedObj)
    {
        final Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();

        String text = this.text;
        // text is the only argument null-checked, and a null throws with the parameter name; the
        // others, including onClick, are forwarded as stored.
        Intrinsics.checkNotNullParameter(text, "$text");

        int changedFlags = this.changedFlags;

        int defaultFlags = this.defaultFlags;

        // Sets the lowest bit of the stored changedFlags before updateChangedFlags; defaultFlags
        // is forwarded unchanged, and the Integer argument is only cast.
        ButtonsKt.LabeledButton(text, modifier, style, onClick, enabled, loading, colors, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);

        return Unit.INSTANCE;
    }
}
