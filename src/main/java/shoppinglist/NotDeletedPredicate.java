package shoppinglist;

import app.data.model2.ShoppingListItem;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Passes items whose checked flag is false. Checked items fail the test.
 */
public final class NotDeletedPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return !((ShoppingListItem) obj).checked;
    }
}
