/*
 * Rx function with two kinds, both bound to one shopping list id. Kind 0 ignores the owner, parses
 * an item response into a fresh ShoppingListItemParser and returns it. Other kinds take a
 * ShoppingListRepository and an error, delete the list locally when the error is a 404, and
 * re-emit the error.
 */
package shoppinglist;

import co.torravel.mivemex.shoppinglist.network.ShoppingListItemParser;
import co.torravel.mivemex.shoppinglist.network.ShoppingListItemResponse;

public final class ShoppingListItemParseOrRecover implements io.reactivex.rxjava3.functions.Function {
  public final int kind;
  public final Object owner;
  public final long shoppingListId;

  public ShoppingListItemParseOrRecover(Object owner, int kind, long shoppingListId) {
    this.kind = kind;
    this.owner = owner;
    this.shoppingListId = shoppingListId;
  }

  @Override
  public final Object apply(Object arg) {
    switch (this.kind) {
      case 0: {
        ShoppingListItemResponse shoppingListResponse = (ShoppingListItemResponse) arg;
        ShoppingListItemParser parser = new ShoppingListItemParser();
        parser.parseShoppingListItemResponse(this.shoppingListId, shoppingListResponse);
        // The parser itself is the result; whatever parseShoppingListItemResponse returns is not
        // kept.
        return parser;
      }
      default: {
        ShoppingListRepository repository = (ShoppingListRepository) this.owner;
        Throwable throwable = (Throwable) arg;
        // Only a 404 removes local data; the error is passed on in every case, so the stream still
        // fails.
        if (repository.isNotFoundError(throwable)) {
          repository.deleteShoppingList(this.shoppingListId);
        }
        return io.reactivex.rxjava3.core.Single.error(throwable);
      }
    }
  }
}
