package co.torravel.mivemex.shoppinglist.network;

import wg.b_2;

/**
 * Wrapper for the "shopping_list_item" key; the inner response may be null.
 */
public class SingleShoppingListItemResponse {
    @b_2("shopping_list_item")
    private ShoppingListItemResponse mShoppingListItem;

    public ShoppingListItemResponse getShoppingListItem() {
        return mShoppingListItem;
    }
}
