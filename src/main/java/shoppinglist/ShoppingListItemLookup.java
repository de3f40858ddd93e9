/*
 * Callable whose kind picks what it loads for one shopping list id. Kind 0 treats the owner as an
 * item repository and returns the list's active items from the item DAO. Any other kind treats the
 * owner as a ShoppingListRepository, loads the list, and wraps it as Loaded, or as non-retryable
 * Failed when it is absent.
 */
package shoppinglist;

import app.data.model2.ListEntry;

import java.util.concurrent.Callable;

public final class ShoppingListItemLookup implements Callable {
  public final int kind;
  public final Object owner;
  public final long shoppingListId;

  public ShoppingListItemLookup(Object owner, int kind, long shoppingListId) {
    this.kind = kind;
    this.owner = owner;
    this.shoppingListId = shoppingListId;
  }

  @Override
  public final Object call() {
    switch (this.kind) {
      case 0:
        return ((ShoppingListItemRepository) this.owner).database.shoppingListItemDao
            .loadActiveByShoppingListId(this.shoppingListId);
      default: {
        ListEntry list = (ListEntry) ((ShoppingListRepository) this.owner).database.shoppingListDao
            .load(this.shoppingListId);
        return list != null ? new ShoppingListResult.Loaded(list) : new ShoppingListResult.Failed(false);
      }
    }
  }
}
