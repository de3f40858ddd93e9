/*
 * Unwraps a JSON body whose meal key holds one MealResponse. The getter returns null if that key
 * is missing.
 */
package co.torravel.mivemex.meal.network;

import com.google.gson.annotations.SerializedName;

public class SingleMealResponse {
    @SerializedName("meal")
    private MealResponse mMealResponse;

    public MealResponse getMealResponse() {
        return mMealResponse;
    }
}
