/*
 * Holds the arguments for one ToggleRow call so that the call can be replayed later with a
 * Composer. The constructor stores seven values, and invoke passes them on together with the
 * Composer it receives.
 */
package app.multichoice;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.Modifier;

public final /* synthetic */ class ButtonLambda implements Function2 {
    public final /* synthetic */ Modifier f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ Function1 f$3;
    public final /* synthetic */ MutableInteractionSource f$4;
    public final /* synthetic */ int f$5;
    public final /* synthetic */ int f$6;

    public /* synthetic */ ButtonLambda(Modifier modifier, boolean z, boolean z2, Function1 function1, MutableInteractionSource colorProvider, int i, int i2) {
        this.f$0 = modifier;
        this.f$1 = z;
        this.f$2 = z2;
        this.f$3 = function1;
        this.f$4 = colorProvider;
        this.f$5 = i;
        this.f$6 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer. It is unboxed and then discarded, so a null or
        // another type throws before ToggleRow runs.
        final Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ToggleRow takes its arguments in a different order than they are stored: the adjusted
        // flags, then f$6, f$4, the composer, f$0, f$3, f$1 and f$2. Before updateChangedFlags
        // sees f$5, its lowest bit is set.
        SelectionComponentsKt.ToggleRow(RecomposeScopeImplKt.updateChangedFlags(this.f$5 | 1), this.f$6, this.f$4, composer, this.f$0, this.f$3, this.f$1, this.f$2);
        return Unit.INSTANCE;
    }
}
