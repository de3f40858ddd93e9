package shoppinglist.viewmodel

internal class ErrorConsumer<T: Any>(
    private val viewModel: ShoppingListViewModel
) : yh.e_2<T> {
    /**
     * Every value, whatever its type, is handled by reloading the list.
     */
    override fun accept(value: T) {
        viewModel.reloadShoppingList()
    }
}
