/*
 * Maps one input value to one output value, with the kind of conversion fixed at construction by
 * an integer code that apply switches on. Most codes pull a single field out of a model, while
 * code 0 builds a Goal from a REST element and any code other than 0 to 5 wraps a water intake log
 * entity in update attributes. The input must match the type its case casts to, or apply throws
 * ClassCastException.
 */
package app.mivemex.jobs;

import transition.ViewUtils;

import app.goal.Goal;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.goal.network.GoalAttributes;
import co.torravel.mivemex.goal.network.GoalRelationships;
import co.torravel.mivemex.shoppinglist.network.ShoppingListResponse;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogUpdateAttributes;

import com.github.mikephil.charting.data.Entry;


import java.util.List;
import java.util.function.Function;


import app.schedule.model.ScheduledWeekdayEntity;

import measurement.Measurement;

import app.lambdas.LocalDateUtils;

import app.data.model2.ListEntry;

import app.waterintake3.WaterIntakeLogEntity;

public final class ConversionFunction implements Function {
    /**
     * Chooses the branch of apply; it is final, so one instance always performs the same
     * conversion.
     */
    public final int conversionType;

    public ConversionFunction(int conversionType) {
        this.conversionType = conversionType;
    }

    /**
     * Delegates to the default Function.andThen, so the returned function runs this conversion
     * first and then the given one.
     */
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object restElement) {
        switch (this.conversionType) {
            case 0:
                RestElement<GoalAttributes, GoalRelationships> restElement0 = (RestElement) restElement;
                var goalAttributes = restElement0.getAttributes();
                var relationships = restElement0.getRelationships();
                GoalRelationships relationshipsFrom = relationships;
                // The measurement link comes from the relationship data; a null data value gives a
                // null measurement id on the Goal rather than an error.
                var measurement = relationshipsFrom.getMeasurement();
                var data = measurement.getData();
                RestRelationship restRelationship = (RestRelationship) data;
                // Creation date and deadline are parsed without a null check, so both must be
                // present; compliance, created and updated dates become null when absent. Goal
                // type and status are unboxed with intValue, so a null in either throws
                // NullPointerException.
                return new Goal(
                        restElement0.getId(), ViewUtils.toDate(ViewUtils.parseOffsetDateTime(goalAttributes.getCreationDate())),
                        ViewUtils.toDate(ViewUtils.parseOffsetDateTime(goalAttributes.getDeadline())), goalAttributes.getComplianceDate() != null ? ViewUtils.toDate(ViewUtils.parseOffsetDateTime(goalAttributes.getComplianceDate())) : null,
                        goalAttributes.getDescription(), goalAttributes.getGoalType().intValue(),
                        goalAttributes.getAppointmentId(), goalAttributes.getStatus().intValue(), goalAttributes.getCreatedAt() != null ? ViewUtils.toDate(ViewUtils.parseOffsetDateTime(goalAttributes.getCreatedAt())) : null,
                        goalAttributes.getUpdatedAt() != null ? ViewUtils.toDate(ViewUtils.parseOffsetDateTime(goalAttributes.getUpdatedAt())) : null, restRelationship != null ? Long.valueOf(restRelationship.getId()) : null);
            case 1:
                var scheduleWeekday = (ScheduledWeekdayEntity) restElement;
                // Returns the weekday's code, not the weekday object.
                return scheduleWeekday.weekday.code;
            case 2:
                Measurement m = (Measurement) restElement;
                return LocalDateUtils.toLocalDate(m.date);
            case 3:
                var entry = (Entry) restElement;
                // Returns the chart entry's y value as a float.
                return entry.getY();
            case 4:
                var listEntry = (ListEntry) restElement;
                return listEntry.recordId;
            case 5:
                var shoppingListResponse = (ShoppingListResponse) restElement;
                return shoppingListResponse.getId();
            // Every code other than 0 to 5 lands here, so the caller must pass a
            // WaterIntakeLogEntity.
            default:
                var waterIntakeLogEntity = (WaterIntakeLogEntity) restElement;
                return new WaterIntakeLogUpdateAttributes(waterIntakeLogEntity);
        }
    }

    /**
     * Delegates to the default Function.compose, so the given function runs before this
     * conversion.
     */
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
