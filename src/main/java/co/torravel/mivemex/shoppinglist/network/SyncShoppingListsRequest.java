package co.torravel.mivemex.shoppinglist.network;

import java.util.List;

import wg.b_2;

/**
 * Keeps the caller's list reference, so later changes to that list show up in the request.
 */
public class SyncShoppingListsRequest {
    @b_2("shopping_lists")
    private final List<SyncShoppingListRequest> mSyncShoppingListRequests;

    public SyncShoppingListsRequest(List<SyncShoppingListRequest> syncShoppingListRequests) {
        mSyncShoppingListRequests = syncShoppingListRequests;
    }

    public List<SyncShoppingListRequest> getSyncShoppingListRequests() {
        return mSyncShoppingListRequests;
    }
}
