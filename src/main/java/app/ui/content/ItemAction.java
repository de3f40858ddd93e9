/*
 * When flag is true, turns a calendar slot into a schedule-appointment action carrying the slot's
 * date-time, duration in minutes and workplace id, and sends it to onIntent.
 */
package app.ui.content;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.time.LocalDateTime;
import schedule.action.CalendarAction;
import alrevio.SyvaZaState;

public final class ItemAction implements Function0 {

    public final boolean flag;
    public final Function1 onIntent;
    public final SyvaZaState.Details.State.Calendar.Day.Slot item;

    public ItemAction(boolean flag, Function1 onIntent, SyvaZaState.Details.State.Calendar.Day.Slot item) {
        this.flag = flag;
        this.onIntent = onIntent;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return run();
    }

    public final Object run() {
        SyvaZaState.Details.State.Calendar.Day.Slot slot = this.item;
        // The slot is null-checked even when flag is false, so a null slot fails on every call.
        Intrinsics.checkNotNullParameter(slot, "$it");

        if (flag) {
            final long workplaceId = slot.workplaceId;
            final LocalDateTime dateTime = slot.dateTime;
            final int duration = slot.durationInMinutes;
            // The action is built with date-time first, then duration, then workplace id, unlike
            // the order the values are read above.
            onIntent.invoke(new CalendarAction.OnScheduleAppointment(dateTime, duration, workplaceId));
        }
        return Unit.INSTANCE;
    }
}
