/*
 * Adapts three operations to one Function, chosen by kind: saving a parsed shopping list, parsing
 * a response, or calling a Kotlin one-argument function as a Boolean test. The target is the
 * repository for kinds 0 and 1 and the Kotlin function otherwise. A wrong pairing fails with
 * ClassCastException in apply.
 */
package shoppinglist;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import co.torravel.mivemex.shoppinglist.network.ShoppingListParser;
import co.torravel.mivemex.shoppinglist.network.ShoppingListResponse;


import java.util.function.Function;

public final class MappingFunction implements Function {
    public final int kind;
    public final Object target;

    public MappingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Returns what saveShoppingList stores, and the page mapper chains this after
                // parsing to collect the saved entries.
                return ((ShoppingListRepository) this.target).saveShoppingList((ShoppingListParser) obj);
            case 1:
                ShoppingListRepository shoppingListRepository = (ShoppingListRepository) this.target;
                ShoppingListResponse response = (ShoppingListResponse) obj;
                // This is only a null check on the repository, because parseShoppingList is
                // static.
                shoppingListRepository.getClass();
                return ShoppingListRepository.parseShoppingList(response);
            default:
                Function1 lambda = (Function1) this.target;
                // Throws if the target is null, before it is invoked, and a non-Boolean result
                // fails the cast below.
                Intrinsics.checkNotNullParameter(lambda, "$tmp0");
                return (Boolean) lambda.invoke(obj);
        }
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
