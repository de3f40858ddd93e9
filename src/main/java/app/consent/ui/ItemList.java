/*
 * Records every argument of a ButtonsKt.ItemButton call, including its variant, and performs that
 * call each time invoke receives a Composer, returning Unit.
 */
package app.consent.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import interaction.ButtonInteraction;

public final class ItemList implements Function2
{
    public final ItemButtonColors style;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final ButtonInteraction colors;
    public final int changedFlags;
    public final int defaultFlags;
    public final Modifier modifier;
    public final int variant;

    public ItemList(int variant, Modifier modifier, ItemButtonColors style, Function0 onClick, boolean enabled, boolean selected, ButtonInteraction colors, int changedFlags, int defaultFlags)
    {
        this.variant = variant;
        this.modifier = modifier;
        this.style = style;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        // No argument is null-checked here; style, onClick and colors reach ItemButton exactly as
        // stored, and the Integer argument is only cast.
        Composer composer = (Composer) obj;
        ((java.lang.Integer) obj2).intValue();
        // Only the stored flags matter: changedFlags gets its lowest bit set before
        // updateChangedFlags, while defaultFlags passes unchanged as the callee's default mask.
        int $composeChanged = this.changedFlags;

        int $defaultChanged = this.defaultFlags;
        ButtonsKt.ItemButton(variant, modifier, style, onClick, enabled, selected, colors, composer, RecomposeScopeImplKt.updateChangedFlags($composeChanged | 1), $defaultChanged);

        return Unit.INSTANCE;
    }
}
