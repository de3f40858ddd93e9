package co.torravel.mivemex.mealplanversion.network;

import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.List;

import wg.b_2;

/**
 * Relationship links of a meal plan version: a single meal plan, and lists for weekdays and meals.
 * Each getter returns null when its key is absent.
 */
public class MealPlanVersionRelationships extends RestRelationships {

  @b_2("meal_plan")
  private RestResponse<RestRelationship> mMealPlan;

  @b_2("meal_plan_version_weekdays")
  private RestResponse<List<RestRelationship>> mMealPlanVersionWeekdays;

  @b_2("meals")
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
