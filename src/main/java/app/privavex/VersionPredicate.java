package app.privavex;

import co.torravel.mivemex.mealplan.network.MealPlanParser;


import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.mealplan2.MealPlanVersionEntity;

import shoppinglist.ShoppingListRepository;

import weight.WeightMeasurement;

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
        // Operand type depends on kind: Function1 for 0, parser for 1, Float for 2, repository
        // otherwise.
        switch (kind) {
            default:
                return ((ShoppingListRepository) operand).isNotFoundError((Throwable) obj);
            case 0:
                Function1 condition = (Function1) operand;
                Intrinsics.checkNotNullParameter(condition, "$tmp0");
                return (Boolean) condition.invoke(obj);
            case 1:
                // Passes only versions not already in the parser's version list.
                return ((MealPlanParser) operand).getMealPlanVersions().contains((MealPlanVersionEntity) obj) ^ true;
            case 2:
                Float targetWeight = (Float) operand;
                // Exact float equality: a target of 70.0f matches 70.0f but not 70.00001f. A NaN
                // target never matches, and a null target throws on unboxing.
                return ((WeightMeasurement) obj).value == targetWeight.floatValue();
        }
    }
}
