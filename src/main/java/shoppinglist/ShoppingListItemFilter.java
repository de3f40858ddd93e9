package shoppinglist;

import java.util.function.Predicate;

/**
 * Keeps the shopping list items that were found in the store: a key without a stored item loads
 * as null.
 */
public final class ShoppingListItemFilter implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return obj != null;
    }
}
