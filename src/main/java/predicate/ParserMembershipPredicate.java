package predicate;

import app.meal.Meal;
import co.torravel.mivemex.mealplan.network.MealPlanParser;

import java.util.function.Predicate;

/**
 * Passes the stored meals that the parsed meal plan no longer has (ChoiceFilterPredicate kind 1
 * passes the ones it still has).
 */
public final class ParserMembershipPredicate implements Predicate {
    public final MealPlanParser parser;
    public final int kind;

    public ParserMembershipPredicate(MealPlanParser parser, int kind) {
        this.parser = parser;
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        return !this.parser.getMeals().contains((Meal) obj);
    }
}
