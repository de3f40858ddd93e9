/*
 * Does the same as ErrorConsumer: any value it receives, of any type, triggers a reload of the
 * shopping list.
 */
package shoppinglist.viewmodel

internal class ErrorFallbackConsumer <T: Any>(
    private val viewModel: ShoppingListViewModel
) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(value: T) {
        viewModel.reloadShoppingList()
    }
}
