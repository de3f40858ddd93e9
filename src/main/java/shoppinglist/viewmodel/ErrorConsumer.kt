/*
 * An Rx consumer that ignores the value it receives and asks the view model to reload the shopping
 * list.
 */
package shoppinglist.viewmodel

internal class ErrorConsumer<T: Any>(
    private val viewModel: ShoppingListViewModel
) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(value: T) {
        viewModel.reloadShoppingList()
    }
}
