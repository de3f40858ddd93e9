/*
 * An Rx consumer that handles a shopping list load result. A Loaded result is applied to the view
 * model, the loader is paused and hidden, and the menu is shown. Any other value triggers a
 * reload.
 */
package shoppinglist.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shoppinglist.ShoppingListResult

internal class LoadCompletedConsumer<T: Any> (
    private val viewModel: ShoppingListViewModel,
    private val loadCompleted: Boolean
) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(value: T) {
        when(value) {
            is ShoppingListResult.Loaded -> {
                // needsReload is the inverse of loadCompleted, so a consumer built with
                // loadCompleted = false leaves the session flagged for another reload even after a
                // successful load.
                viewModel.session.needsReload = !loadCompleted
                viewModel.applyShoppingList(value.shoppingList)
                // The loader update and the showMenu update run as separate coroutines on
                // viewModelScope. Each is its own atomic update, and when they run depends on that
                // scope's dispatcher.
                viewModel.viewModelScope.launch {
                    viewModel.state.update { state ->
                        state.copy(
                            loader = state.loader.copy(
                                paused = true,
                                visible = false
                            )
                        )
                    }
                }
                viewModel.viewModelScope.launch {
                    viewModel.state.update { state ->
                        state.copy(
                            showMenu = true
                        )
                    }
                }
            }
            else -> viewModel.reloadShoppingList()
        }
    }
}
