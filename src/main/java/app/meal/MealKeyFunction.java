/*
 * Function with two modes, chosen by kind. Mode 0 builds a meal key string from an id; any other
 * kind returns the id of a SyncShoppingListRequest.
 */
package app.meal;

import strings.KeyFormatter;

import co.torravel.mivemex.shoppinglist.network.SyncShoppingListRequest;


import java.util.function.Function;

public final class MealKeyFunction implements Function {
    public final int kind;

    public MealKeyFunction(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        int i = this.kind;
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                String id = (String) obj;
                // Passes the prefix "MEAL." and the id to KeyFormatter.concat.
                return KeyFormatter.concat("MEAL.", id);
            default:
                // Every kind other than 0 lands here, so the input must be a
                // SyncShoppingListRequest.
                SyncShoppingListRequest it = (SyncShoppingListRequest) obj;
                return it.getId();
        }
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        int i = this.kind;
        return Function.super.compose(function);
    }
}
