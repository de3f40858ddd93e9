/*
 * Wraps a stored callback and a boolean so they can run as a no-argument action, with kind
 * choosing what happens. Kind 0 passes the negated flag to a Function1, kind 1 sends
 * GoalEvent.GoalNext to a Function1 only when the flag is true, and any other kind runs a
 * Function0 only when the flag is true. It always returns Unit.
 */
package app.consent.ui;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.events3.GoalEvent;

public final class ToggleAction implements Function0
{
    public final boolean checked;
    public final int kind;
    public final Function callback;

    public ToggleAction(Function1 callback, boolean checked)
    {
        this.kind = 0;
        this.callback = callback;
        this.checked = checked;
    }

    /**
     * With kind 0 or 1 the callback must be a Function1, and otherwise a Function0, or invoke
     * throws ClassCastException.
     */
    public ToggleAction(boolean checked, Function callback, int kind)
    {
        this.kind = kind;
        this.checked = checked;
        this.callback = callback;
    }

    @Override
    public java.lang.Object invoke()
    {
        int i = this.kind;
        boolean checked = this.checked;
        Function callback = this.callback;
        switch (i) {
            case 0:
                Function1 onCheckedChange = (Function1) callback;
                Intrinsics.checkNotNullParameter(onCheckedChange, "$onCheckedChange");
                // checked ^ true is the negation, so a stored true is reported as false, toggling
                // the state.
                onCheckedChange.invoke(Boolean.valueOf(checked ^ true));
                break;
            case 1:
                Function1 onFormIntent = (Function1) callback;
                Intrinsics.checkNotNullParameter(onFormIntent, "$onFormIntent");
                if (checked) {
                    onFormIntent.invoke(GoalEvent.GoalNext.instance);
                    break;
                }
                break;
            default:
                Function0 action = (Function0) callback;
                if (checked) {
                    action.invoke();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
