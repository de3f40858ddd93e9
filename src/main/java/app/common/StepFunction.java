package app.common;

import co.torravel.mivemex.shoppinglist.network.SingleShoppingListItemResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * One step of the shopping list chains, picked by kind: 1 unwraps the item of a single-item
 * response; any other kind hands a list on as the iterable of its elements.
 */
public final class StepFunction implements Function {
    public final int kind;

    public StepFunction(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                return ((SingleShoppingListItemResponse) obj).getShoppingListItem();
            default:
                return (Iterable) obj;
        }
    }
}
