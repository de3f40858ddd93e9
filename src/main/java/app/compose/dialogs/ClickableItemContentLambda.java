/*
 * Holds the arguments of one FragmentEntryPoint.ClickableItem call and replays that call when
 * invoked with a Composer and an Integer. The constructor captures the title, click handler,
 * modifier, subtitle, enabled flag, interaction source and the two Compose bit masks. invoke
 * checks the two required values for null and passes everything back in the callee's own argument
 * order.
 */
package app.compose.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class ClickableItemContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final MutableInteractionSource interactionSource;
    /**
     * Passed back unchanged, so a replayed call treats the same parameters as defaulted as the
     * first call did.
     */
    public final int defaults;
    public final int changed;

    public ClickableItemContentLambda(String str, Function0 function0, Modifier modifier, String str2, boolean z, MutableInteractionSource interactionSource, int i, int i2) {
        this.title = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.subtitle = str2;
        this.enabled = z;
        this.interactionSource = interactionSource;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = this.title;
        Intrinsics.checkNotNullParameter(str, "$title");
        Function0 function0 = this.onClick;
        Intrinsics.checkNotNullParameter(function0, "$onClick");
        // Setting bit 0 of the changed mask before updateChangedFlags makes Compose treat the
        // replay as forced, so ClickableItem runs again instead of skipping. Modifier, subtitle
        // and interactionSource go through without a null check.
        FragmentEntryPoint.ClickableItem(str, function0, this.modifier, this.subtitle, this.enabled, this.interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
