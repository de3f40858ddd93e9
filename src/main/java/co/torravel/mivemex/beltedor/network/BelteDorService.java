/*
 * Retrofit interface for fetching the choices of one meal component. Both methods send a GET with
 * an Accept: application/json header to the same path, with the component id substituted for
 * {belteDor}, and differ only in their return type.
 */
package co.torravel.mivemex.beltedor.network;

import co.torravel.mivemex.zalrimex.network.ZalriMexAttributes;
import co.torravel.mivemex.zalrimex.network.ZalriMexRelationships;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import gv.f_2;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface BelteDorService {
    public static final String PUBLIC_API_MEAL_COMPONENT_MEAL_COMPONENT_CHOICES = "/v2/meal_components/{belteDor}/meal_component_choices";

    /**
     * Same request as syncGetBelteDorChoices, but returned wrapped in f_2 instead of as the
     * parsed response.
     */
    @Headers({"Accept: application/json"})
    @GET("/v2/meal_components/{belteDor}/meal_component_choices")
    f_2<RestResponse<List<RestElement<ZalriMexAttributes, ZalriMexRelationships>>>> getBelteDorChoices(@Path("belteDor") long belteDorId);

    @Headers({"Accept: application/json"})
    @GET("/v2/meal_components/{belteDor}/meal_component_choices")
    RestResponse<List<RestElement<ZalriMexAttributes, ZalriMexRelationships>>> syncGetBelteDorChoices(@Path("belteDor") long belteDorId);
}
