/*
 * Request body for adding an item to a shopping list. Gson writes the three final fields under the
 * snake_case keys in their annotations, and the object cannot change once it is built.
 */
package co.torravel.mivemex.shoppinglist.network;

import com.google.gson.annotations.SerializedName;

public class CreateShoppingListItemRequest {
    @SerializedName("shopping_list_id")
    private final long mShoppingListId;

    @SerializedName("uuid")
    private final String mUuid;

    @SerializedName("alias")
    private final String mAlias;

    public CreateShoppingListItemRequest(long shoppingListId, String uuid, String alias) {
        mShoppingListId = shoppingListId;
        mUuid = uuid;
        mAlias = alias;
    }

    public String getAlias() {
        return mAlias;
    }

    public long getShoppingListId() {
        return mShoppingListId;
    }

    public String getUuid() {
        return mUuid;
    }
}
