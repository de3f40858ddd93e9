/*
 * A single Function class whose apply behaviour is chosen by the mode given at construction. Each
 * mode casts the input to a different type and then extracts or wraps one value. An input of the
 * wrong type for the mode throws ClassCastException, and andThen and compose behave as the
 * interface defaults.
 */
package conversation;

import appointment.Appointment;
import appointment.AppointmentPatient;

import com.github.mikephil.charting.data.Entry;

import app.data.model2.ListEntry;

import app.lambdas.LocalDateUtils;


import java.util.Map;
import java.util.function.Function;

import strings.KeyFormatter;

import app.waterintake3.WaterIntakeLogEntity;

public final class SelectorFunction implements Function
{
    /**
     * Values 0 to 4 select their own case. Any other value uses the default branch.
     */
    public final int mode;

    public SelectorFunction(final int mode) {
        this.mode = mode;
    }

    /**
     * Both branches call the same default, so the mode has no effect here.
     */
    public final Function andThen(final Function function) {
        switch (this.mode) {
            default: {
                return Function.super.andThen(function);
            }
            case 0: {
                return Function.super.andThen(function);
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.mode) {
            default: {
                // Converts a water intake entry's date to a LocalDate.
                return LocalDateUtils.toLocalDate(((WaterIntakeLogEntity)o).date);
            }
            case 4: {
                // Returns the entry's recordId.
                return ((ListEntry)o).recordId;
            }
            case 3: {
                // Wraps the appointment in a new AppointmentPatient.
                return new AppointmentPatient((Appointment)o);
            }
            case 2: {
                // Returns the chart entry's y value, boxed as a Float.
                return ((Entry)o).getY();
            }
            case 1: {
                // The map key must be an Integer.
                return (Integer)((Map.Entry)o).getKey();
            }
            case 0: {
                final org.greenrobot.greendao.Property property = (org.greenrobot.greendao.Property)o;
                // Prefixes the column name with "c.".
                return KeyFormatter.format("c.", property.columnName);
            }
        }
    }

    public final Function compose(final Function function) {
        switch (this.mode) {
            default: {
                return Function.super.compose(function);
            }
            case 0: {
                return Function.super.compose(function);
            }
        }
    }
}
