/*
 * Retrofit declaration of the food search call: GET /v2/foods/search with a text query, a page
 * number and an optional meal type id.
 */
package co.torravel.mivemex.food.network;

import f0.b;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface FoodService {
    String PUBLIC_API_FOODS = "/v2/foods";
    String PUBLIC_API_FOODS_SEARCH = "/v2/foods/search";

    /**
     * Retrofit leaves meal_type_id out of the URL when mealType is null.
     */
    @GET(PUBLIC_API_FOODS_SEARCH)
    @Headers("Accept: application/json")
    b<FoodsSearchResponse> syncSearchFoods(@Query("query") String query, @Query("page") int page, @Query("meal_type_id") Integer mealType);

}
