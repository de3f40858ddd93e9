/*
 * Converts a ShoppingListResponse into a ListEntry and, when the response carries items, into a
 * list of ShoppingListItem models linked to that entry. parseShoppingListResponse builds the entry
 * before the items because each item takes its list id from mShoppingList.recordId. Both getters
 * return null until a parse has run, and the item list stays null when the response has no item
 * array.
 */
package co.torravel.mivemex.shoppinglist.network;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.data.model2.ListEntry;
import app.data.model2.ShoppingListItem;

public class ShoppingListParser {
    private List<ShoppingListItem> mShoppingListItems;
    private ListEntry mShoppingList;

    /**
     * Uses a fresh ShoppingListItemParser for each item and passes the current entry's recordId,
     * so mShoppingList must already be set.
     */
    private ShoppingListItem parseShoppingListItemResponse(ShoppingListItemResponse shoppingListItemResponse) {
        ShoppingListItemParser shoppingListItemParser = new ShoppingListItemParser();
        shoppingListItemParser.parseShoppingListItemResponse(mShoppingList.recordId, shoppingListItemResponse);
        return shoppingListItemParser.getShoppingListItem();
    }

    private void parseShoppingListItemsResponse(List<ShoppingListItemResponse> items) {
        // A null item array leaves mShoppingListItems unchanged, while an empty array produces an
        // empty list. A list sent without items can therefore be told apart from one with zero
        // items.
        if (items != null) {
            mShoppingListItems = new ArrayList<>();
            mShoppingListItems.addAll(items.stream().map(this::parseShoppingListItemResponse).collect(Collectors.toList()));
        }
    }

    public ListEntry getShoppingList() {
        return mShoppingList;
    }

    public List<ShoppingListItem> getShoppingListItems() {
        return mShoppingListItems;
    }

    public void parseShoppingListResponse(ShoppingListResponse shoppingListResponse) {
        // The sixth argument records whether the response included an item array, and an empty
        // array still counts as included. The other true, false and null arguments are fixed for
        // every parsed list.
        mShoppingList = new ListEntry(
                shoppingListResponse.getId(),
                shoppingListResponse.getName(),
                shoppingListResponse.getShoppingListItemCount(),
                shoppingListResponse.getShoppingListItemCompletedCount(),
                shoppingListResponse.getNumberOfWeeks(),
                shoppingListResponse.getShoppingListItems() != null,
                true,
                false,
                null,
                null
        );
        mShoppingList.setCreatedAt(shoppingListResponse.getCreatedAt());
        mShoppingList.setUpdatedAt(shoppingListResponse.getUpdatedAt());
        // This call runs last because item parsing reads mShoppingList.recordId.
        parseShoppingListItemsResponse(shoppingListResponse.getShoppingListItems());
    }
}
