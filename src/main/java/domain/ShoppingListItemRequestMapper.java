package domain;

import app.data.model2.ShoppingListItem;

import co.torravel.mivemex.shoppinglist.network.SyncShoppingListItemRequest;

import java.util.function.Function;

/**
 * Builds the sync request of one stored shopping list item: the server id when the item has one,
 * else its uuid; a deleted item is sent only as deleted, any other with its alias, chosen amounts
 * and whether it is completed.
 */
public final class ShoppingListItemRequestMapper implements Function {
    public final Object owner;
    public final int kind;

    public ShoppingListItemRequestMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        ShoppingListItem item = (ShoppingListItem) obj;
        SyncShoppingListItemRequest request = new SyncShoppingListItemRequest();
        if (item.parentId != null) {
            request.setId(item.parentId);
        } else {
            request.setUuid(item.title);
        }
        if (item.purchased) {
            request.setDeleted(true);
        } else {
            request.setAlias(item.localizedName);
            request.setChosenMealsServed(item.extraId);
            request.setChosenQuantityInGrams(item.weight);
            request.setCompleted(item.checkedAt != null);
        }
        return request;
    }
}
