/*
 * Wrapper for endpoints that return one list under the shopping_list key, read through its getter.
 */
package co.torravel.mivemex.shoppinglist.network;

import com.google.gson.annotations.SerializedName;

public class SingleShoppingListResponse {

    @SerializedName("shopping_list")
    private ShoppingListResponse mShoppingList;

    public ShoppingListResponse getShoppingList() {
        return mShoppingList;
    }
}
