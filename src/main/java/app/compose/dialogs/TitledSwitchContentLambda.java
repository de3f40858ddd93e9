/*
 * Captures every argument of FragmentEntryPoint.TitledSwitch, plus the Compose changed and
 * defaults masks, and replays that call when invoked with a Composer. invoke requires title and
 * onCheckedChange to be non-null. Modifier, subtitle and interactionSource pass through unchecked,
 * and the checked and enabled booleans are forwarded exactly as captured.
 */
package app.compose.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class TitledSwitchContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final MutableInteractionSource interactionSource;
    /**
     * Forwarded untouched so the replay keeps the same parameters on their default values.
     */
    public final int defaults;

    public TitledSwitchContentLambda(String str, boolean z, Function1 function1, Modifier modifier, String str2, boolean z2, MutableInteractionSource interactionSource, int i, int i2) {
        this.title = str;
        this.checked = z;
        this.onCheckedChange = function1;
        this.modifier = modifier;
        this.subtitle = str2;
        this.enabled = z2;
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
        Function1 function1 = this.onCheckedChange;
        Intrinsics.checkNotNullParameter(function1, "$onCheckedChange");
        // Bit 0 is set on the changed mask before the update, which forces TitledSwitch to run
        // again rather than skip.
        FragmentEntryPoint.TitledSwitch(str, this.checked, function1, this.modifier, this.subtitle, this.enabled, this.interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
