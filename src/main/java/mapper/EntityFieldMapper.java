package mapper;

import app.schedule.model.ScheduledWeekdayEntity;

import java.util.function.Function;

/**
 * Reads a field of a stored row: the weekday code of a meal plan version's weekday row, the value
 * that NotInListPredicate kind 0 compares.
 */
public final class EntityFieldMapper implements Function {
    public final int kind;

    public EntityFieldMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return ((ScheduledWeekdayEntity) value).weekday.code;
    }
}
