/*
 * Top-level body for the sync endpoint that wraps the per-list requests under shopping_lists. The
 * given list is stored as passed, so later changes to it appear in the request.
 */
package co.torravel.mivemex.shoppinglist.network;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SyncShoppingListsRequest {
    @SerializedName("shopping_lists")
    private final List<SyncShoppingListRequest> mSyncShoppingListRequests;

    public SyncShoppingListsRequest(List<SyncShoppingListRequest> syncShoppingListRequests) {
        mSyncShoppingListRequests = syncShoppingListRequests;
    }

    public List<SyncShoppingListRequest> getSyncShoppingListRequests() {
        return mSyncShoppingListRequests;
    }
}
