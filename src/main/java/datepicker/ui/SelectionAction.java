/*
 * Click callback that selects one fixed hour on a TimePickerState. It compares that hour against
 * the hour in the state's current format value.
 */
package datepicker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import pickerstate.TimeFormat;
import pickerstate.TimePickerState;

public final class SelectionAction implements Function0 {
    public final int hour;
    public final TimePickerState state;
    public SelectionAction(int hour, TimePickerState state) {
        this.hour = hour;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        TimePickerState state = this.state;
        Intrinsics.checkNotNullParameter(state, "$state");
        int currentHour = ((TimeFormat)state.formatState.getValue()).hour;
        int hour = this.hour;
        // selectHour runs only when TimeFormat.isSame returns false for the fixed and current
        // hours. When it returns true, the call does nothing and still returns Unit.
        if (!TimeFormat.isSame(hour, currentHour)) {
            state.selectHour(hour);
        }
        return Unit.INSTANCE;
    }
}
