/*
 * Turns one meal plan response into a fresh MealPlanParser filled by parseMealPlan, and
 * MappingFunction maps each sorted response through it.
 */
package app.mealplan;

import co.torravel.mivemex.mealplan.network.MealPlanParser;
import co.torravel.mivemex.mealplan.network.MealPlanResponse;


import java.util.function.Function;

/**
 * Function to parse the meal plans from the network response
 */
public final class MealPlanParserFunction implements Function {

    public final MealPlanSyncContext owner;

    public MealPlanParserFunction(MealPlanSyncContext owner) {
        this.owner = owner;
    }

    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object o) {
        MealPlanResponse mealPlanResponse = (MealPlanResponse) o;
        owner.getClass();
        // A new parser per call keeps one plan's parsed entities out of the next. The owner is
        // only null-checked and never read.
        MealPlanParser mealPlanParser = new MealPlanParser();
        mealPlanParser.parseMealPlan(mealPlanResponse);
        return mealPlanParser;
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
