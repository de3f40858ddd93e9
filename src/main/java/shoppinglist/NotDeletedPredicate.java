/*
 * Tests shopping-list items and accepts only those whose checked flag is false, and the
 * combinators use the interface defaults.
 */
package shoppinglist;

import app.data.model2.ShoppingListItem;


import java.util.function.Predicate;

public final class NotDeletedPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // A checked item fails, so filtering with this keeps unchecked items, and any other type
        // throws ClassCastException.
        return !((ShoppingListItem) obj).checked;
    }
}
