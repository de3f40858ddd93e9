/*
 * A function with two roles chosen by kind, with source holding that role's input. Kind 0 raises a
 * chart value to at least the goal value while the goal is visible. Any other kind saves a parsed
 * shopping list through the repository and returns what saveShoppingList returns.
 */
package app.measurement2;

import shoppinglist.ShoppingListRepository;

import co.torravel.mivemex.shoppinglist.network.ShoppingListParser;


import java.util.function.Function;

public final class ValueFunction implements Function {
    public final int kind;
    public final Object source;

    public ValueFunction(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                MeasurementChartViewModel chartViewModel = (MeasurementChartViewModel) this.source;
                Float value = (Float) obj;
                // This applies only while goalVisible is set and the goal pair has a first value.
                // For example, a value of 70 with a goal of 75 gives 75, while 80 stays 80; with
                // the goal hidden the value passes through unchanged.
                if (chartViewModel.goalVisible.get()) {
                    Object selectedValue = chartViewModel.goalValue.getValue().first;
                    if (selectedValue != null) {
                        value = Float.valueOf(Math.max(((Float) selectedValue).floatValue(), value.floatValue()));
                    }
                }
                return value;
            default:
                ShoppingListRepository shoppingListRepository = (ShoppingListRepository) this.source;
                return shoppingListRepository.saveShoppingList((ShoppingListParser) obj);
        }
    }
}
