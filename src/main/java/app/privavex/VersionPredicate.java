/*
 * A Predicate chosen by an integer kind, with operand cast to match each branch. Kind 0 delegates
 * to a Kotlin Function1 that returns Boolean. Any other kind accepts a MealPlanVersionEntity only
 * when the operand MealPlanParser's version list does not already contain it. The and, or and
 * negate methods use the Predicate defaults for every kind.
 */
package app.privavex;

import co.torravel.mivemex.mealplan.network.MealPlanParser;


import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.mealplan2.MealPlanVersionEntity;



// kind selects the check performed; operand holds what that check uses.
public final class VersionPredicate implements Predicate {
    public final int kind;
    public final Object operand;

    public VersionPredicate(Object operand, int kind) {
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
            case 1:
                return Predicate.super.negate();
            case 2:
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
        Object operand = this.operand;
        // Operand type depends on kind: Function1 for 0, the parser otherwise.
        switch (kind) {
            case 0:
                Function1 condition = (Function1) operand;
                Intrinsics.checkNotNullParameter(condition, "$tmp0");
                // The cast unboxes the function's result, so a null return throws
                // NullPointerException.
                return (Boolean) condition.invoke(obj);
            default:
                // contains relies on MealPlanVersionEntity equality, and XOR with true inverts it.
                // A version equal to one the parser already holds is therefore rejected, and any
                // other version passes.
                return ((MealPlanParser) operand).getMealPlanVersions().contains((MealPlanVersionEntity) obj) ^ true;
        }
    }
}
