/*
 * One list's entry in a sync batch, holding its id, the item changes to apply, an optional
 * deletion flag and an optional new name. The item list starts empty and is filled by
 * addShoppingListItems, which appends, so repeated calls add up. The deleted flag and the name
 * stay null unless their setters are called.
 */
package co.torravel.mivemex.shoppinglist.network;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SyncShoppingListRequest {

    @SerializedName("id")
    private final long mId;
    @SerializedName("shopping_list_items")
    private final List<SyncShoppingListItemRequest> mShoppingListItems;
    @SerializedName("deleted")
    private Boolean mIsDeleted;
    @SerializedName("name")
    private String mName;

    public SyncShoppingListRequest(long id) {
        mId = id;
        mShoppingListItems = new ArrayList<>();
    }

    public void addShoppingListItems(List<SyncShoppingListItemRequest> syncShoppingListItemRequests) {
        mShoppingListItems.addAll(syncShoppingListItemRequests);
    }

    public Boolean getDeleted() {
        return mIsDeleted;
    }

    public long getId() {
        return mId;
    }

    public List<SyncShoppingListItemRequest> getShoppingListItems() {
        return mShoppingListItems;
    }

    public void setDeleted(boolean deleted) {
        mIsDeleted = deleted;
    }

    public void setName(String name) {
        mName = name;
    }
}
