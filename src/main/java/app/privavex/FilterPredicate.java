/*
 * A java.util.function.Predicate whose test is picked by an integer kind, with operand cast to a
 * different type for each kind. Kind 0 adapts a Kotlin Function1 that returns Boolean. Any other
 * kind filters ShoppingListItem objects against a list of excluded parent ids. The and, or and
 * negate methods fall through to the interface defaults whatever the kind.
 */
package app.privavex;


import java.util.List;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.data.model2.ShoppingListItem;

// kind selects the check performed; operand holds what that check uses.
public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Object operand;

    public FilterPredicate(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        int kind = this.kind;
        return Predicate.super.and(predicate);
    }

    @Override
    public final Predicate negate() {
        switch (kind) {
            default:
                return Predicate.super.negate();
            case 0:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        int kind = this.kind;
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        List subjectIds;
        int kind = this.kind;
        Object operand = this.operand;
        switch (kind) {
            default:
                subjectIds = (List) operand;
                ShoppingListItem item = (ShoppingListItem) obj;
                // Passes only checked items whose parentId is not in the list. With ids [5], a
                // checked item under parent 7 passes, while an item under parent 5 or any
                // unchecked item fails.
                return item.checked && !subjectIds.contains(item.parentId);
            case 0:
                Function1 condition = (Function1) operand;
                Intrinsics.checkNotNullParameter(condition, "$tmp0");
                // The cast unboxes the function's result, so a null return throws
                // NullPointerException.
                return (Boolean) condition.invoke(obj);
        }
    }
}
