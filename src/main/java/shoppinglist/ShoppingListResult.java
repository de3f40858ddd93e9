/*
 * Outcome of shopping list operations: Loaded carries the stored list, and Failed carries
 * retryable, which network failures set to true and missing or rejected lists set to false.
 */
package shoppinglist;

import app.data.model2.ListEntry;

public interface ShoppingListResult {

  final class Loaded implements ShoppingListResult {
    public final ListEntry shoppingList;

    public Loaded(ListEntry shoppingList) {

      this.shoppingList = shoppingList;
    }
  }

  final class Failed implements ShoppingListResult {
    public final boolean retryable;

    public Failed(boolean retryable) {
      this.retryable = retryable;
    }
  }
}
