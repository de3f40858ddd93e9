/*
 * Captures a modifier, a nullable Integer selection and an intent callback, and replays
 * PartnersScreenKt.PartnerSelectionButton with them when invoked with a Composer. Only modifier
 * and onIntent are null-checked; a null selection is passed through.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class IntegerSelectorLambda implements Function2 {
    public final Modifier modifier;
    public final Integer selection;
    public final Function1 onIntent;
    public final int changed;

    public IntegerSelectorLambda(Modifier modifier, Integer num, Function1 function1, int i) {
        this.modifier = modifier;
        this.selection = num;
        this.onIntent = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        Function1 function1 = this.onIntent;
        Intrinsics.checkNotNullParameter(function1, "$onIntent");
        // The changed mask gets bit 0 set, which forces the replayed call to run; there is no
        // defaults mask to carry.
        PartnersScreenKt.PartnerSelectionButton(modifier, this.selection, function1, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changed));
        return Unit.INSTANCE;
    }
}
