/*
 * An Rx consumer that applies the shopping list from a Loaded result to the view model and asks
 * for a reload on any other value.
 */
package shoppinglist.viewmodel

import shoppinglist.ShoppingListResult

internal class LoadShoppingListResultConsumer<T: Any> (
    private val viewModel: ShoppingListViewModel
) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(value: T) {
        when(value) {
            is ShoppingListResult.Loaded -> viewModel
                .applyShoppingList(shoppingList = value.shoppingList)
            else -> viewModel.reloadShoppingList()
        }
    }
}
