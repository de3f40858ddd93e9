package co.torravel.mivemex.fooddiarymeal.network;

import json.JsonField;

/**
 * Wraps the meal object sent under the "food_diary_meal" JSON key.
 */
public class SinglePrivaVexMealResponse {

    @JsonField("food_diary_meal")
    private PrivaVexMealResponse mPrivaVexMeal;

    public PrivaVexMealResponse getPrivaVexMeal() {
        return mPrivaVexMeal;
    }

}
