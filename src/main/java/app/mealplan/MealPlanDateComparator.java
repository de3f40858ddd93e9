/*
 * Orders meal plan responses by begin date, newest first, for the sort in MappingFunction.
 */
package app.mealplan;

import co.torravel.mivemex.mealplan.network.MealPlanResponse;

import java.util.Comparator;

/**
 * Comparator to order meal plans starting with the most recent one
 */
public final class MealPlanDateComparator implements Comparator {

    public final MealPlanSyncContext owner;

    public MealPlanDateComparator(MealPlanSyncContext owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object a, Object b) {
        MealPlanResponse first = (MealPlanResponse) a;
        MealPlanResponse second = (MealPlanResponse) b;
        owner.getClass();
        // The arguments are reversed to sort in descending order: a plan starting on day 2
        // compared with one starting on day 7 gives a positive result, so the day 7 plan comes
        // first.
        return second.getBeginDate().compareTo(first.getBeginDate());
    }
}
