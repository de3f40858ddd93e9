package co.torravel.mivemex.shoppinglist.network;

import wg.b_2;

/**
 * Wrapper for the "shopping_list" key; the inner response may be null.
 */
public class SingleShoppingListResponse {

    @b_2("shopping_list")
    private ShoppingListResponse mShoppingList;

    public ShoppingListResponse getShoppingList() {
        return mShoppingList;
    }
}
