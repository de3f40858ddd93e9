package app.util;

import java.util.function.Predicate;

import shoppinglist.ShoppingListItemRepository;
import shoppinglist.ShoppingListRepository;

/**
 * Tests one error inside a CompositeException with the repository's own check: kind 1 is the
 * item repository's 404 check, any other kind the list repository's network check.
 */
public final class ErrorMatcher implements Predicate {
    public final Object operand;
    public final int kind;

    public ErrorMatcher(Object operand, int kind) {
        this.operand = operand;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 1:
                return ((ShoppingListItemRepository) operand).isNotFoundError((Throwable) obj);
            default:
                return ((ShoppingListRepository) operand).isNetworkError((Throwable) obj);
        }
    }
}
