/*
 * Retrofit interface for the meals of one meal plan version. syncGetMeals sends a GET with a JSON
 * Accept header, puts the version id into the path, and returns the meals as REST elements of
 * attributes and relationships.
 */
package co.torravel.mivemex.mealplanversion.network;

import co.torravel.mivemex.meal.network.MealAttributes;
import co.torravel.mivemex.meal.network.MealRelationships;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface MealPlanVersionService {

  String PUBLIC_API_MEAL_PLAN_VERSION_MEALS =
      "/v2/meal_plan_versions/{meal_plan_version_id}/meals";

  @Headers("Accept: application/json")
  @GET(PUBLIC_API_MEAL_PLAN_VERSION_MEALS)
  RestResponse<List<RestElement<MealAttributes, MealRelationships>>> syncGetMeals(
      @Path("meal_plan_version_id") long mealPlanVersionId);
}
