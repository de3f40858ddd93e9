/*
 * Holds the relationship links Gson reads for a meal plan version: one "meal_plan" link plus lists
 * of "meal_plan_version_weekdays" and "meals" links, each wrapped in RestResponse.
 */
package co.torravel.mivemex.mealplanversion.network;

import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MealPlanVersionRelationships extends RestRelationships {

  /**
   * A relationship missing from the JSON leaves its field null, and its getter then returns null.
   */
  @SerializedName("meal_plan")
  private RestResponse<RestRelationship> mMealPlan;

  @SerializedName("meal_plan_version_weekdays")
  private RestResponse<List<RestRelationship>> mMealPlanVersionWeekdays;

  @SerializedName("meals")
  private RestResponse<List<RestRelationship>> mMeals;

  public RestResponse<RestRelationship> getMealPlan() {
    return mMealPlan;
  }

  public RestResponse<List<RestRelationship>> getMealPlanVersionWeekdays() {
    return mMealPlanVersionWeekdays;
  }

  public RestResponse<List<RestRelationship>> getMeals() {
    return mMeals;
  }
}
