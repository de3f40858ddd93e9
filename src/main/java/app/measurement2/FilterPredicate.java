/*
 * A predicate whose test depends on kind: kind 0 accepts measurements that have a value, and any
 * other kind accepts shopping list items that are not checked. The and, or and negate overrides
 * only delegate to the interface defaults, so combined predicates still use this kind-based test.
 */
package app.measurement2;

import measurement.Measurement;

import app.data.model2.ShoppingListItem;


import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int kind;

    public FilterPredicate(int i) {
        this.kind = i;
    }

    public final Predicate and(Predicate predicate) {
        int i = this.kind;
        return Predicate.super.and(predicate);
    }

    public final Predicate negate() {
        switch (this.kind) {
            case 0:
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate predicate) {
        int i = this.kind;
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        int ordinal = this.kind;
        boolean hasValue = false;

        switch (ordinal) {
            case 0:
                // A measurement whose value is null fails the test.
                if (((Measurement) obj).value != null) {
                    hasValue = true;
                }
                return hasValue;
            default:
                return !((ShoppingListItem) obj).checked;
        }
    }
}
