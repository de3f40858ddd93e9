package co.torravel.mivemex.meal.network;

import wg.b_2;

/**
 * Wraps a single meal under one key. getMealResponse can return null when the meal is absent.
 */
public class SingleMealResponse {
    @b_2("meal")
    private MealResponse mMealResponse;

    public MealResponse getMealResponse() {
        return mMealResponse;
    }
}
