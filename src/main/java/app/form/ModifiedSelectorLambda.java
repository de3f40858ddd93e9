/*
 * Captures the modifier, selected flag and selection callback of a FormScreens.CheckboxRow call
 * and replays it with the Composer passed to invoke. The modifier and callback must be non-null at
 * that point, and the selected flag is forwarded as captured.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ModifiedSelectorLambda implements Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final Function1 onItemSelected;
    public final int changed;

    public ModifiedSelectorLambda(Modifier modifier, boolean z, Function1 function1, int i) {
        this.modifier = modifier;
        this.selected = z;
        this.onItemSelected = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        Function1 function1 = this.onItemSelected;
        Intrinsics.checkNotNullParameter(function1, "$onItemSelected");
        // CheckboxRow has no defaults mask; only the changed mask is carried, with bit 0 set so
        // the replay is not skipped.
        FormScreens.CheckboxRow(modifier, this.selected, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
