package shoppinglist.viewmodel

/** The store took new lists from the server: the screen reads the stored lists again. */
internal class ShoppingListsChangeListener(private val viewModel: ShoppingListsViewModel) : Runnable {
    override fun run() {
        viewModel.listCache.refresher.refresh()
    }
}
