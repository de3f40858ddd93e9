/*
 * Tests membership, and kind chooses the list: kind 0 is true for a meal plan version the parser
 * holds, and any other kind is true for an id missing from the given list. Both cases use the
 * list's contains, so equals decides.
 */
package app.mealplan;

import app.mealplan2.MealPlanVersionEntity;
import co.torravel.mivemex.mealplan.network.MealPlanParser;

import java.util.List;
import java.util.function.Predicate;

/**
 * Predicate that checks meal plan versions against the parser (kind 0) or ids against a list (other kinds)
 */
public final class MealPlanVersionPredicate implements Predicate {

    public final int kind;
    public final Object target;

    public MealPlanVersionPredicate(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final boolean test(Object obj) {
        int kind = this.kind;
        Object object = this.target;
        switch (kind) {
            case 0:
                return ((MealPlanParser) object).getMealPlanVersions().contains((MealPlanVersionEntity) obj);
            default:
                // contains goes by equals, so the list must hold Long values: a list holding
                // Integer 5 does not match Long 5, and the test returns true.
                return !((List) object).contains((Long) obj);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
            default:
                // negate, and and or use the defaults for every kind.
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
