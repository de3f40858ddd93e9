/*
 * Any load failure, whatever its cause, asks the edit screen to close by setting popBackStack.
 */
package shoppinglist.viewmodel

import kotlinx.coroutines.flow.update

internal class LoadErrorObserver(private val viewModel: EditShoppingListViewModel) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.state.update { it.copy(popBackStack = Unit) }
    }
}
