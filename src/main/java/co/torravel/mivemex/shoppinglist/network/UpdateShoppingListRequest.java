/*
 * Gson writes the single name field under the JSON key "name", and the value is fixed once the
 * request is built.
 */
package co.torravel.mivemex.shoppinglist.network;

import com.google.gson.annotations.SerializedName;

/**
 * Body for renaming a shopping list.
 */
public class UpdateShoppingListRequest {
    @SerializedName("name")
    private final String mName;

    public UpdateShoppingListRequest(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
