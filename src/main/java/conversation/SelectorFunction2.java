/*
 * Works like SelectorFunction, with its own set of per-mode extractions chosen by the mode passed
 * to the constructor. A wrong input type throws ClassCastException, and andThen and compose fall
 * back to the interface defaults for every mode.
 */
package conversation;

import co.torravel.mivemex.enums.MeasurementTypeCategory;


import java.util.List;
import java.util.Map;
import java.util.function.Function;

import measurement.Measurement;
import measurement.MeasurementCategory;
import measurement.MeasurementSummary;

import app.schedule.model.ScheduledWeekdayEntity;

import strings.KeyFormatter;

import app.waterintake3.WaterIntakeLogEntity;

public final class SelectorFunction2 implements Function
{
    /**
     * Values 0 to 4 select their own case. Any other value uses the default branch, which passes
     * the input through.
     */
    public final int mode;

    public SelectorFunction2(final int mode) {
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
                // Returns the input unchanged after checking that it is a WaterIntakeLogEntity;
                // null passes through.
                return (WaterIntakeLogEntity)o;
            }
            case 4: {
                // The map value must be a WaterIntakeLogEntity, and its quantity in milliliters is
                // returned.
                return ((WaterIntakeLogEntity)((Map.Entry)o).getValue()).quantityInMilliliters;
            }
            case 3: {
                final Map.Entry entry = (Map.Entry)o;
                // The key must be a MeasurementTypeCategory and the value a list of MeasurementSummary.
                return new MeasurementCategory((MeasurementTypeCategory)entry.getKey(), (List<MeasurementSummary>)entry.getValue());
            }
            case 2: {
                // Returns the measurement's date field.
                return ((Measurement)o).date;
            }
            case 1: {
                // Returns the weekday of a scheduled weekday entity.
                return ((ScheduledWeekdayEntity)o).weekday;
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
