package co.torravel.mivemex.shoppinglist.network;

import lj.a_2;
import lj.b_2;
import lj.f_2;
import lj.n_2;
import lj.o_2;
import lj.s_2;
import lj.t_2;

import xh.q_2;

/**
 * Endpoints for whole shopping lists. In the paths, {patient} and {id} are filled from the
 * parameters of the same name.
 */
public interface ShoppingListService {

    String PUBLIC_API_SHOPPING_LIST = "/v2/patients/{patient}/shopping_lists/{id}";
    String PUBLIC_API_SHOPPING_LISTS = "/v2/patients/{patient}/shopping_lists";

    @o_2(PUBLIC_API_SHOPPING_LISTS)
    q_2<SingleShoppingListResponse> create(@s_2("patient") long patient, @a_2 CreateShoppingListRequest request);

    @b_2(PUBLIC_API_SHOPPING_LIST)
    q_2<SingleShoppingListResponse> delete(@s_2("patient") long patient, @s_2("id") long id);

    /**
     * Takes no body; only the source list's id is given.
     */
    @o_2(PUBLIC_API_SHOPPING_LIST + "/duplicate")
    q_2<SingleShoppingListResponse> duplicate(@s_2("patient") long patient, @s_2("id") long id);

    @f_2(PUBLIC_API_SHOPPING_LIST)
    q_2<SingleShoppingListResponse> get(@s_2("patient") long patient, @s_2("id") long id);

    /**
     * Paged by page and limit; the response's Meta reports count, limit and page.
     */
    @f_2(PUBLIC_API_SHOPPING_LISTS)
    q_2<ShoppingListsResponse> index(@s_2("patient") long patient, @t_2("page") int page, @t_2("limit") int limit);

    /**
     * Sends several lists with their items in one call, and the reply has the same shape as index.
     */
    @o_2(PUBLIC_API_SHOPPING_LISTS + "/sync")
    q_2<ShoppingListsResponse> sync(@s_2("patient") long patient, @a_2 SyncShoppingListsRequest request);

    @n_2(PUBLIC_API_SHOPPING_LIST)
    q_2<SingleShoppingListResponse> update(@s_2("patient") long patient, @s_2("id") long id,
                                           @a_2 UpdateShoppingListRequest request);
}
