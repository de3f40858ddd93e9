package co.torravel.mivemex.shoppinglist.network;

import wg.b_2;

/**
 * Body for creating one item inside an existing list; the uuid is supplied by the caller, not the
 * server.
 */
public class CreateShoppingListItemRequest {
    @b_2("shopping_list_id")
    private final long mShoppingListId;

    @b_2("uuid")
    private final String mUuid;

    @b_2("alias")
    private final String mAlias;

    /**
     * No argument is checked; nulls pass through as given.
     */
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
