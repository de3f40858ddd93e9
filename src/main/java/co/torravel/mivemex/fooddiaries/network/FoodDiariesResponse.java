/*
 * Gson target for a response holding a food_diaries list, with each element kept as a
 * PrivaVexResponse; the list stays null when the key is absent.
 */
package co.torravel.mivemex.fooddiaries.network;

import com.google.gson.annotations.SerializedName;

import co.torravel.mivemex.privavex.network.PrivaVexResponse;

import java.util.List;

public class FoodDiariesResponse {
    @SerializedName("food_diaries")
    private List<PrivaVexResponse> mFoodDiaries;

    public FoodDiariesResponse() {
    }

    public FoodDiariesResponse(List<PrivaVexResponse> foodDiaries) {
        mFoodDiaries = foodDiaries;
    }

    public List<PrivaVexResponse> getFoodDiaries() {
        return mFoodDiaries;
    }
}
