/*
 * Captures the arguments of one MultipleChoiceComponents.MultipleChoiceList call: a modifier, the
 * item list, an int, a position callback and two flag words. It replays the call with the Composer
 * passed to invoke.
 */
package app.multichoice;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import java.util.List;

public final /* synthetic */ class MultipleChoiceLambda implements Function2 {
    public final /* synthetic */ Modifier f$0;
    public final /* synthetic */ List f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ Function1 f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ int f$5;

    public /* synthetic */ MultipleChoiceLambda(Modifier modifier, List list, int i, Function1 function1, int i2, int i3) {
        this.f$0 = modifier;
        this.f$1 = list;
        this.f$2 = i;
        this.f$3 = function1;
        this.f$4 = i2;
        this.f$5 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is unboxed and ignored. A null or non-Integer value throws.
        final Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        List multipleChoiceItems = this.f$1;
        // The item list and the callback are each checked before the call, so a null in either
        // throws NullPointerException naming it. An empty list passes through.
        Intrinsics.checkNotNullParameter(multipleChoiceItems, "$multipleChoiceItems");
        Function1 onPositionSelected = this.f$3;
        Intrinsics.checkNotNullParameter(onPositionSelected, "$onPositionSelected");
        // f$4 has its lowest bit set before updateChangedFlags. f$2 and f$5 are passed as stored.
        MultipleChoiceComponents.INSTANCE.MultipleChoiceList(this.f$0, multipleChoiceItems, this.f$2, onPositionSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$4 | 1), this.f$5);
        return Unit.INSTANCE;
    }
}
