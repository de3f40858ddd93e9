/*
 * Error-resume function for one item: it hands the failure to the repository's handleItemError
 * with analytics on, so network and 404 errors emit the item instead.
 */
package shoppinglist;

import app.data.model2.ShoppingListItem;

public final class ShoppingListItemErrorHandler implements io.reactivex.rxjava3.functions.Function {
  public final ShoppingListItemRepository repository;
  public final ShoppingListItem item;

  public ShoppingListItemErrorHandler(ShoppingListItemRepository repository, ShoppingListItem item) {
    this.repository = repository;
    this.item = item;
  }

  @Override
  public final Object apply(Object arg) {
    Throwable throwable = (Throwable) arg;
    return repository.handleItemError(item, throwable, true);
  }
}
