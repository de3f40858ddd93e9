/*
 * When called, sends the jump-to-next-available-date calendar action to onIntent if enabled is
 * true, and otherwise does nothing.
 */
package app.ui.content;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import schedule.action.CalendarAction;

public final class ToggleAction2 implements Function0 {

    public final boolean enabled;
    public final Function1 onIntent;


    /**
     * The callback comes first and the flag second, unlike the field order.
     */
    public ToggleAction2(Function1 command, boolean z) {
        this.enabled = z;
        this.onIntent = command;
    }

    @Override
    public final Object invoke() {
        return run();
    }

    public final Object run() {
        Function1 handler = this.onIntent;
        // The null check runs before the enabled test, so a null handler fails even when disabled.
        Intrinsics.checkNotNullParameter(handler, "$onIntent");
        if (enabled) {
            handler.invoke(CalendarAction.OnJumpToNextAvailableDate.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
