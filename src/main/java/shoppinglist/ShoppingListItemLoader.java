/*
 * Callable that loads one shopping list item by id from the item DAO when called, returning the
 * DAO's result unchanged.
 */
package shoppinglist;

import java.util.concurrent.Callable;

public final class ShoppingListItemLoader implements Callable {
  public final ShoppingListItemRepository repository;
  public final long itemId;

  public ShoppingListItemLoader(ShoppingListItemRepository repository, long itemId) {
    this.repository = repository;
    this.itemId = itemId;
  }

  @Override
  public final Object call() {
    return repository.database.shoppingListItemDao.load(itemId);
  }
}
