package co.torravel.mivemex.shoppinglist.network;

import lj.a_2;
import lj.b_2;
import lj.n_2;
import lj.o_2;
import lj.s_2;

import xh.q_2;

/**
 * Endpoints for single shopping list items. In the paths, {patient} and {id} are filled from the
 * parameters of the same name.
 */
public interface ShoppingListItemService {

    String PUBLIC_API_SHOPPING_LIST_ITEM = "/v2/patients/{patient}/shopping_list_items/{id}";
    String PUBLIC_API_SHOPPING_LIST_ITEMS = "/v2/patients/{patient}/shopping_list_items";

    @o_2(PUBLIC_API_SHOPPING_LIST_ITEMS)
    q_2<SingleShoppingListItemResponse> create(@s_2("patient") long patient, @a_2 CreateShoppingListItemRequest request);

    @b_2(PUBLIC_API_SHOPPING_LIST_ITEM)
    q_2<SingleShoppingListItemResponse> delete(@s_2("patient") long patient, @s_2("id") long id);

    @n_2(PUBLIC_API_SHOPPING_LIST_ITEM)
    q_2<SingleShoppingListItemResponse> update(@s_2("patient") long patient, @s_2("id") long id,
                                               @a_2 UpdateShoppingListItemRequest request);

    /**
     * Uses the single-item path plus a suffix, so it needs both the patient and the item id.
     */
    @o_2(PUBLIC_API_SHOPPING_LIST_ITEM + "/update_completed_at")
    q_2<SingleShoppingListItemResponse> updateCompletedAt(@s_2("patient") long patient, @s_2("id") long id,
                                                          @a_2 UpdateShoppingListItemCompletedAtRequest request);
}
