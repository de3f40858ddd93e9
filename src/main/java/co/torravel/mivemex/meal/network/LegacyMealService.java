/*
 * Retrofit interface with two forms of the same request for a meal's components. One returns an
 * RxJava 1 Observable, and the other declares the decoded response itself as its return type. Both
 * decode elements with the beltedor attribute and relationship types.
 */
package co.torravel.mivemex.meal.network;

import co.torravel.mivemex.beltedor.network.BelteDorAttributes;
import co.torravel.mivemex.beltedor.network.BelteDorRelationships;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.List;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface LegacyMealService {
    /**
     * The meal argument fills {meal}, so meal 12 requests /v2/meals/12/meal_components.
     */
    String PUBLIC_API_MEAL_MEAL_COMPONENTS = "/v2/meals/{meal}/meal_components";

    @Headers({
        "Accept: application/json"
    })
    @GET(PUBLIC_API_MEAL_MEAL_COMPONENTS)
    Observable<RestResponse<List<RestElement<BelteDorAttributes,
        BelteDorRelationships>>>> getMealComponents(@Path("meal") long pMeal);

    @Headers({
        "Accept: application/json"
    })
    @GET(PUBLIC_API_MEAL_MEAL_COMPONENTS)
    RestResponse<List<RestElement<BelteDorAttributes,
        BelteDorRelationships>>> syncGetMealComponents(@Path("meal") long pMeal);
}
