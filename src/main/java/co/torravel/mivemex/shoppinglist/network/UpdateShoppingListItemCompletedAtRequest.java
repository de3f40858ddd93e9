package co.torravel.mivemex.shoppinglist.network;

import wg.b_2;

/**
 * Only sends whether the item is completed; the timestamp is not part of the body.
 */
public class UpdateShoppingListItemCompletedAtRequest {
    @b_2("completed")
    private final boolean mCompleted;

    public UpdateShoppingListItemCompletedAtRequest(boolean completed) {
        mCompleted = completed;
    }

    public boolean isCompleted() {
        return mCompleted;
    }
}
