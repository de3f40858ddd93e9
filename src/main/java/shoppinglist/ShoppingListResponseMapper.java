/*
 * Parses a shopping-list response through the repository's static parser, as the stream step
 * before each parsed list is saved.
 */
package shoppinglist;

import co.torravel.mivemex.shoppinglist.network.ShoppingListResponse;


import java.util.function.Function;

public final class ShoppingListResponseMapper implements Function {
    public final ShoppingListRepository repository;

    public ShoppingListResponseMapper(ShoppingListRepository shoppingListRepository) {
        this.repository = shoppingListRepository;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        ShoppingListResponse response = (ShoppingListResponse) obj;
        // This is only a null check, which throws NullPointerException if the repository is
        // absent.
        this.repository.getClass();
        return ShoppingListRepository.parseShoppingList(response);
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
