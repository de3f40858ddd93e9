/*
 * Returns true when a value taken from the element is absent from the list: kind 0 reads a
 * ScheduledWeekdayEntity's weekday code, and any other kind reads a ListEntry's recordId.
 * MealPlanSyncConsumer uses kind 0 to pick the stored weekdays that the parser dropped.
 */
package app.mealplan;

import app.schedule.model.ScheduledWeekdayEntity;

import java.util.List;
import java.util.function.Predicate;

import app.data.model2.ListEntry;

/**
 * Predicate which returns true if the element to test cannot be found in the list
 */
public final class NotInListPredicate implements Predicate {

    public final int kind;
    public final List list;

    public NotInListPredicate(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // The lookup uses equals on the boxed code, so the list must hold values of the
                // same boxed type. A weekday entity whose weekday is null throws
                // NullPointerException.
                return !this.list.contains(((ScheduledWeekdayEntity) obj).weekday.code);
            default:
                // An empty list makes every element pass.
                return !this.list.contains(((ListEntry) obj).recordId);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
        }
        return Predicate.super.and(predicate);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
        }
        return Predicate.super.or(predicate);
    }
}
