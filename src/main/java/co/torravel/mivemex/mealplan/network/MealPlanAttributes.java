/*
 * Holds the meal plan's recommendations, supplements and type code as Gson maps them from
 * snake_case JSON keys in a REST attributes block.
 */
package co.torravel.mivemex.mealplan.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class MealPlanAttributes extends RestAttributes {
    @SerializedName("recommendations")
    private String mRecommendations;

    @SerializedName("nutritional_supplements")
    private String mNutritionalSupplements;

    /**
     * Boxed, so a response without this key leaves it null rather than 0.
     */
    @SerializedName("meal_plan_type")
    private Integer mMealPlanType;

    public Integer getMealPlanType() {
        return mMealPlanType;
    }

    public String getNutritionalSupplements() {
        return mNutritionalSupplements;
    }

    public String getRecommendations() {
        return mRecommendations;
    }
}
