/*
 * Wrapper for endpoints that return one item under the shopping_list_item key. Its getter returns
 * null when that key is absent.
 */
package co.torravel.mivemex.shoppinglist.network;

import com.google.gson.annotations.SerializedName;

public class SingleShoppingListItemResponse {
    @SerializedName("shopping_list_item")
    private ShoppingListItemResponse mShoppingListItem;

    public ShoppingListItemResponse getShoppingListItem() {
        return mShoppingListItem;
    }
}
