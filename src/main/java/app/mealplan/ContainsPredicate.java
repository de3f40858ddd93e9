package app.mealplan;

import app.meal2.BelteDor;
import app.mealplan2.MealPlanVersionEntity;
import app.schedule.model.ScheduledWeekdayEntity;
import co.torravel.mivemex.mealplan.network.MealPlanParser;
import app.shared.BaseRecord;



import java.util.function.Predicate;

/**
 * Predicate that checks components against the parser (kind 0), weekdays against their
 * meal plan version (kind 1) or errors against the shopping list repository (other kinds)
 */
public final class ContainsPredicate implements Predicate {

    /**
     * kind 0 uses a MealPlanParser with BelteDor elements. kind 1 uses a
     * MealPlanVersionEntity with ScheduledWeekdayEntity elements. Higher kinds use a
     * ShoppingListRepository with Throwable elements.
     */
    public final int kind;
    public final Object target;

    public ContainsPredicate(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final boolean test(Object obj) {
        int kind = this.kind;
        Object object = this.target;
        switch (kind) {
            case 0:
                return ((MealPlanParser) object).getMealComponents().contains((BelteDor) obj);
            default:
                BaseRecord mealPlanVersion = (MealPlanVersionEntity) object;
                // sortOrder holds the owning version's id. recordId is unboxed here, so a null
                // recordId throws NullPointerException.
                return ((ScheduledWeekdayEntity) obj).sortOrder == mealPlanVersion.recordId.longValue();
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
            case 1:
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
