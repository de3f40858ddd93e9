/*
 * Gson model of a meal plan's relationships block. Its one key, meal_plan_versions, holds a
 * RestResponse wrapping a list of RestRelationship entries.
 */
package co.torravel.mivemex.mealplan.network;

import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MealPlanRelationships extends RestRelationships {

    @SerializedName("meal_plan_versions")
    private RestResponse<List<RestRelationship>> mMealPlanVersions;

    public RestResponse<List<RestRelationship>> getMealPlanVersions() {
        return mMealPlanVersions;
    }
}
