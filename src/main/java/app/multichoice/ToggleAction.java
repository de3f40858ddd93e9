/*
 * Zero-argument action that either passes the negated flag to a callback or fires a callback only
 * when the flag is set, with the variant choosing which. The callback is stored under the general
 * Function type and cast separately in each branch.
 */
package app.multichoice;

import app.events3.MeasurementEvent;
import kotlin.jvm.internal.Intrinsics;
import core.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final Function callback;
    public final boolean on;

    /**
     * Both constructors fill the same three fields, and the callback's real type must match the
     * cast its variant performs, or invoke throws ClassCastException.
     */
    public ToggleAction(int variant, Function1 callback, boolean on) {
        this.variant = variant;
        this.callback = callback;
        this.on = on;
    }

    public ToggleAction(boolean on, Function callback, int variant) {
        this.variant = variant;
        this.on = on;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        boolean on = this.on;
        Function callback = this.callback;
        switch (variant) {
            // Variants 0 and 1 pass the negated flag, so on being true sends false.
            case 0:
                ((Function1) callback).invoke(Boolean.valueOf(!on));
                return Unit.INSTANCE;
            case 1:
                ((Function1) callback).invoke(Boolean.valueOf(!on));
                return Unit.INSTANCE;
            case 2: {
                Function1 onFormIntent = (Function1) callback;
                Intrinsics.checkNotNullParameter(onFormIntent, "$onFormIntent");
                // Sends MeasurementEvent.OnNext only when on is true; otherwise the call does
                // nothing.
                if (on) {
                    onFormIntent.invoke(MeasurementEvent.OnNext.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            // The default branch fires the Function0 only when on is true.
            default: {
                Function0 action = (Function0) callback;
                if (on) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
