/*
 * Decodes a meal element's links: one to its plan version and a list to its components, each
 * inside a response wrapper.
 */
package co.torravel.mivemex.meal.network;

import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MealRelationships extends RestRelationships {
    @SerializedName("meal_plan_version")
    private RestResponse<RestRelationship> mMealPlanVersion;
    /**
     * Unlike meal_plan_version, this wraps a list, so a meal can point to many components.
     */
    @SerializedName("meal_components")
    private RestResponse<List<RestRelationship>> mMealComponents;

    public RestResponse<List<RestRelationship>> getMealComponents() {
        return mMealComponents;
    }

    public RestResponse<RestRelationship> getMealPlanVersion() {
        return mMealPlanVersion;
    }
}
