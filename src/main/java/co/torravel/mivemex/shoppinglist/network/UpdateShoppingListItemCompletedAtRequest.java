/*
 * Body for the completion endpoint, holding one primitive flag that is always sent as true or
 * false under the completed key.
 */
package co.torravel.mivemex.shoppinglist.network;

import com.google.gson.annotations.SerializedName;

public class UpdateShoppingListItemCompletedAtRequest {
    @SerializedName("completed")
    private final boolean mCompleted;

    public UpdateShoppingListItemCompletedAtRequest(boolean completed) {
        mCompleted = completed;
    }

    public boolean isCompleted() {
        return mCompleted;
    }
}
