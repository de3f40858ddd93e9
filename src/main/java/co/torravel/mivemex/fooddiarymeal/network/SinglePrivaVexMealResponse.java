/*
 * Gson envelope that unwraps the "food_diary_meal" object of a server reply, yielding null when
 * that key is absent.
 */
package co.torravel.mivemex.fooddiarymeal.network;

import com.google.gson.annotations.SerializedName;

public class SinglePrivaVexMealResponse {

    @SerializedName("food_diary_meal")
    private PrivaVexMealResponse mPrivaVexMeal;

    public PrivaVexMealResponse getPrivaVexMeal() {
        return mPrivaVexMeal;
    }

}
