/*
 * Holds the arguments of a ButtonsKt.SelectableButton call and repeats that call with the Composer
 * given to invoke, returning Unit.
 */
package app.consent.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import palette.SelectionColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CardContent implements Function2
{
    public final boolean elevated;
    public final Function3 content;
    public final SelectionColors colors;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    /**
     * Forwarded unchanged as the callee's default mask, unlike changedFlags, which is adjusted
     * first.
     */
    public final int defaultFlags;

    public CardContent(Modifier modifier, SelectionColors colors, boolean enabled, boolean elevated, Function3 content, int changedFlags, int defaultFlags)
    {
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.elevated = elevated;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(final Object composerObj, final Object changedObj)
    {
        // The Integer argument only has to be an Integer; the flags sent on are the stored
        // changedFlags with the lowest bit set.
        final Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        final SelectionColors cardColors = this.colors;
        // Only colors and content are null-checked; modifier, enabled and elevated are forwarded
        // as stored.
        Intrinsics.checkNotNullParameter(cardColors, "$colors");
        final boolean elevated = this.elevated;
        final Function3 content = this.content;
        Intrinsics.checkNotNullParameter(content, "$content");

        ButtonsKt.SelectableButton(modifier, cardColors, enabled, elevated, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);

        return Unit.INSTANCE;
    }
}
