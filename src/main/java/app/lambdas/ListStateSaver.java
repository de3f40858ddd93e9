/*
 * Provides two list-saver bodies chosen by kind. One flattens a date picker's UiStateHolder into
 * five values; the other checks that a state list can be saved and returns its stored contents.
 * The receiver is cast before the switch, so both kinds require an s_2 scope.
 */
package app.lambdas;

import kotlin.collections.CollectionsKt;
import app.state.s_2;
import b0.q_2;
import calendar.CalendarDate;
import kotlin.jvm.functions.Function2;
import ki.D_2;
import kotlin.jvm.internal.Intrinsics;

public final class ListStateSaver implements Function2 {

    // Selects which lambda body invoke() runs.
    public final int kind;

    public ListStateSaver(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        s_2 listSaver = (s_2) receiver;
        switch (this.kind) {
            case 0:
                UiStateHolder it = (UiStateHolder) value;
                Intrinsics.checkNotNullParameter(listSaver, "$this$listSaver");
                Intrinsics.checkNotNullParameter(it, "it");
                // Slot order is fixed: start millis, end millis, displayed month start, then the
                // two year-range values.
                Object[] values = new Object[5];
                CalendarDate calendarDate = (CalendarDate) it.startDate.getValue();
                // An unset start or end date is saved as null rather than a number.
                values[0] = calendarDate != null ? Long.valueOf(calendarDate.utcTimeMillis) : null;
                CalendarDate calendarDate2 = (CalendarDate) it.endDate.getValue();
                values[1] = calendarDate2 != null ? Long.valueOf(calendarDate2.utcTimeMillis) : null;
                values[2] = it.getDisplayedMonth().startUtcTimeMillis;
                qi.d_2 dateRange = it.yearRange;
                values[3] = dateRange.m;
                values[4] = dateRange.n;
                return Ah.b_2.s(values);
            default:
                q_2 list = (q_2) value;
                Intrinsics.checkNotNullParameter(listSaver, "$this$listSaver");
                Intrinsics.checkNotNullParameter(list, "stateList");
                // Only the first element is tested, so an empty list skips the check and later
                // elements of other types are not checked.
                if (!list.isEmpty()) {
                    Object firstItem = CollectionsKt.first(list);
                    if (!listSaver.a(firstItem)) {
                        // The message names the first element's class, giving the failing type
                        // rather than the list type.
                        throw new IllegalStateException(D_2.a(firstItem.getClass()) + " cannot be saved. By default only types which can be stored in the Bundle class can be saved.");
                    }
                }
                // Returns list.a().c as the saved value.
                return list.a().c;
        }
    }
}
