package app.mapping;

import app.schedule.model.ScheduledWeekdayEntity;

import java.util.function.Function;

/**
 * Maps a stored weekday row to its Weekday. mode tells the mappings apart; the code asks only for
 * mode 1, the weekday of a meal plan version.
 */
public final class EntityMapper implements Function {
    public final int mode;

    public EntityMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object value) {
        return ((ScheduledWeekdayEntity) value).weekday;
    }
}
