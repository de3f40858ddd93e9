/*
 * Retrofit interface for a patient's shopping lists, with every call returning an RxJava Single.
 * Create, delete, duplicate, get and update each return one list inside
 * SingleShoppingListResponse. Index and sync return several lists with paging meta inside
 * ShoppingListsResponse. The path placeholders are filled from the @Path arguments.
 */
package co.torravel.mivemex.shoppinglist.network;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Single;

public interface ShoppingListService {

    String PUBLIC_API_SHOPPING_LIST = "/v2/patients/{patient}/shopping_lists/{id}";
    String PUBLIC_API_SHOPPING_LISTS = "/v2/patients/{patient}/shopping_lists";

    @POST(PUBLIC_API_SHOPPING_LISTS)
    Single<SingleShoppingListResponse> create(@Path("patient") long patient, @Body CreateShoppingListRequest request);

    @DELETE(PUBLIC_API_SHOPPING_LIST)
    Single<SingleShoppingListResponse> delete(@Path("patient") long patient, @Path("id") long id);

    @POST(PUBLIC_API_SHOPPING_LIST + "/duplicate")
    Single<SingleShoppingListResponse> duplicate(@Path("patient") long patient, @Path("id") long id);

    @GET(PUBLIC_API_SHOPPING_LIST)
    Single<SingleShoppingListResponse> get(@Path("patient") long patient, @Path("id") long id);

    /**
     * page and limit are sent as query parameters, and the response's Meta carries count, limit
     * and page for paging.
     */
    @GET(PUBLIC_API_SHOPPING_LISTS)
    Single<ShoppingListsResponse> index(@Path("patient") long patient, @Query("page") int page, @Query("limit") int limit);

    /**
     * Sends changes for many lists, each with its own item changes, in one POST, and receives
     * lists back in the same shape that index returns.
     */
    @POST(PUBLIC_API_SHOPPING_LISTS + "/sync")
    Single<ShoppingListsResponse> sync(@Path("patient") long patient, @Body SyncShoppingListsRequest request);

    @PATCH(PUBLIC_API_SHOPPING_LIST)
    Single<SingleShoppingListResponse> update(@Path("patient") long patient, @Path("id") long id,
                                           @Body UpdateShoppingListRequest request);
}
