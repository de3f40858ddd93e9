/*
 * A Predicate that dispatches on an integer kind, with the operand's type fixed by each branch's
 * cast. Kind 0 wraps a Kotlin Function1. Kind 1 rejects meals a MealPlanParser already lists. Kind
 * 2 accepts measurements whose type is in a list. Any other kind asks a ShoppingListItemRepository
 * whether a Throwable is a network error. Composition and negation use the Predicate defaults.
 */
package app.privavex;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.mealplan.network.MealPlanParser;


import java.util.List;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.meal.Meal;

import measurement.Measurement;

import app.measurement.MeasurementRepository;

import shoppinglist.ShoppingListItemRepository;

// kind selects the check performed; operand holds what that check uses.
public final class MealPredicate implements Predicate {
    public final int kind;
    public final Object operand;

    public MealPredicate(Object operand, int kind) {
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
        switch (kind) {
            default:
                // In this branch the tested object must be a Throwable, and the result comes
                // straight from the repository.
                return ((ShoppingListItemRepository) operand).isNetworkError((Throwable) obj);
            case 0:
                Function1 condition = (Function1) operand;
                Intrinsics.checkNotNullParameter(condition, "$tmp0");
                return (Boolean) condition.invoke(obj);
            case 1:
                // XOR with true inverts contains, so a meal passes only when the parser's meal
                // list holds no equal meal.
                return ((MealPlanParser) operand).getMeals().contains((Meal) obj) ^ true;
            case 2:
                List types = (List) operand;
                Measurement measurement = (Measurement) obj;
                List<MeasurementType> trackedTypes = MeasurementRepository.TRACKED_TYPES;
                // A measurement passes when its type is in the operand list. For example, a list
                // holding one type accepts only measurements of that type.
                return types.contains(measurement.type);
        }
    }
}
