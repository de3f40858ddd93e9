/*
 * Filters sync entities against a parsed meal plan, and kind chooses which list is checked: kind 0
 * returns true for a choice the parser does not hold, and any other kind returns true for a meal
 * the parser does hold. Membership is decided by equals on the parser's lists.
 */
package app.mealplan;

import app.meal.Meal;
import co.torravel.mivemex.mealplan.network.MealPlanParser;
import zalrimex.ZalriMexEntity;


import java.util.function.Predicate;

/**
 * Predicate that keeps choices missing from the parser (kind 0) or meals present in the parser (other kinds)
 */
public final class ChoiceFilterPredicate implements Predicate {

    public final int kind;
    public final MealPlanParser parser;

    public ChoiceFilterPredicate(MealPlanParser mealPlanParser, int kind) {
        this.kind = kind;
        this.parser = mealPlanParser;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // The choices that pass here are the ones BelteDorRemovalConsumer deletes.
                return !this.parser.getBelteDorChoices().contains((ZalriMexEntity) obj);
            default:
                // MealPlanSyncConsumer uses kind 1 to pick the meals that stay and still need
                // their components reconciled.
                return this.parser.getMeals().contains((Meal) obj);
        }
    }

    /**
     * negate, and and or add nothing per kind, so every kind gets the default combinators.
     */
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
