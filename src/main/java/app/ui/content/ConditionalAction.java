/*
 * Gated by the first flag, runs onTrue and then may send one calendar day-step event; when
 * condition is false nothing runs at all.
 */
package app.ui.content;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import schedule.action.CalendarAction;

public final class ConditionalAction implements Function0 {

    public final boolean condition;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 onTrue;
    public final Function1 onIntent;

    public ConditionalAction(boolean flag1, Function0 onTrue, boolean flag2, Function1 onIntent, boolean flag3) {
        this.condition = flag1;
        this.onTrue = onTrue;
        this.secondFlag = flag2;
        this.onIntent = onIntent;
        this.thirdFlag = flag3;
    }

    public final Object run() {
        if (condition) {
            // onTrue runs before any day event is sent, so its effects come first.
            onTrue.invoke();
            Function1 onClick2 = onIntent;
            // secondFlag wins: with both flags true only the previous-day event is sent, and with
            // both false only onTrue runs.
            if (secondFlag) {
                onClick2.invoke(CalendarAction.OnPreviousDayClick.INSTANCE);
            } else if (thirdFlag) {
                onClick2.invoke(CalendarAction.OnNextDayClick.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        return run();
    }
}
