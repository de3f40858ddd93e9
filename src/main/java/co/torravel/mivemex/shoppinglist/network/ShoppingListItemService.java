/*
 * Retrofit interface for a patient's shopping list items, covering create, delete, partial update
 * and completion changes. Each call returns one SingleShoppingListItemResponse inside an RxJava
 * Single. The {patient} and {id} placeholders in the path constants are filled from the matching
 * @Path arguments.
 */
package co.torravel.mivemex.shoppinglist.network;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.rxjava3.core.Single;

public interface ShoppingListItemService {

    String PUBLIC_API_SHOPPING_LIST_ITEM = "/v2/patients/{patient}/shopping_list_items/{id}";
    String PUBLIC_API_SHOPPING_LIST_ITEMS = "/v2/patients/{patient}/shopping_list_items";

    @POST(PUBLIC_API_SHOPPING_LIST_ITEMS)
    Single<SingleShoppingListItemResponse> create(@Path("patient") long patient, @Body CreateShoppingListItemRequest request);

    @DELETE(PUBLIC_API_SHOPPING_LIST_ITEM)
    Single<SingleShoppingListItemResponse> delete(@Path("patient") long patient, @Path("id") long id);

    @PATCH(PUBLIC_API_SHOPPING_LIST_ITEM)
    Single<SingleShoppingListItemResponse> update(@Path("patient") long patient, @Path("id") long id,
                                               @Body UpdateShoppingListItemRequest request);

    /**
     * Completion state has its own POST sub-path whose body holds only the completed flag,
     * separate from the PATCH update.
     */
    @POST(PUBLIC_API_SHOPPING_LIST_ITEM + "/update_completed_at")
    Single<SingleShoppingListItemResponse> updateCompletedAt(@Path("patient") long patient, @Path("id") long id,
                                                          @Body UpdateShoppingListItemCompletedAtRequest request);
}
