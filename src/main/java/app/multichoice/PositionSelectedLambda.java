/*
 * Turns a Boolean selection change into a callback that reports one fixed position.
 */
package app.multichoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class PositionSelectedLambda implements Function1 {
    public final /* synthetic */ Function1 f$0;
    public final /* synthetic */ int f$1;

    /**
     * The parameters arrive as position first, then callback, but the callback is stored in f$0.
     */
    public /* synthetic */ PositionSelectedLambda(int i, Function1 function1) {
        this.f$0 = function1;
        this.f$1 = i;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean selected = ((Boolean) obj).booleanValue();
        Function1 onPositionSelected = this.f$0;
        Intrinsics.checkNotNullParameter(onPositionSelected, "$onPositionSelected");
        // Only a selection is reported. With position 3, true calls the callback with 3, and false
        // does nothing.
        if (selected) {
            onPositionSelected.invoke(Integer.valueOf(this.f$1));
        }
        return Unit.INSTANCE;
    }
}
