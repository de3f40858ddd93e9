/*
 * Receives a date picker selection through the u_2 callback a and routes it by kind. Kind 0 hands
 * the selection to a Function1. Any other kind writes the picked date into a
 * RecordWaterIntakeActivity's view model state.
 */
package app.measurement.view;

import kotlin.jvm.functions.Function1;

import app.lambdas.LocalDateUtils;

import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;
import co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel;

import com.google.android.material.datepicker.u_2;

import java.time.LocalDate;
import java.time.LocalDateTime;

public final class DateSelectionListener implements u_2 {
    public final int kind;
    public final Object target;

    @Override
    public final void a(Object selection) {
        switch (this.kind) {
            case 0: {
                // For kind 0 the target must be a Function1; the selection is passed on unchanged.
                Function1 callback = (Function1) this.target;
                callback.invoke(selection);
                return;
            }
            default: {
                RecordWaterIntakeActivity recordWaterIntakeActivity = (RecordWaterIntakeActivity) this.target;
                // Here the selection must be a Long of milliseconds, which
                // LocalDateUtils.toLocalDate turns into a date.
                Long selectedMillis = (Long) selection;
                LocalDate date = LocalDateUtils.toLocalDate(selectedMillis);
                WaterIntakeLogViewModel.State dateTimeState = recordWaterIntakeActivity.viewModel.state;
                // Only the date part changes; the time of day is kept
                if (!date.equals(dateTimeState.dateTime.toLocalDate())) {
                    dateTimeState.dateTime = LocalDateTime.of(date, dateTimeState.dateTime.toLocalTime());
                    // Observers are notified with id 5 only when the date changed; picking the
                    // same date does nothing.
                    dateTimeState.notifyChange(5);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Takes target first and kind second.
     */
    public DateSelectionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
