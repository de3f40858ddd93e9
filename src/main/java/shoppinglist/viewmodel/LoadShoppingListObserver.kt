/*
 * Applies a shopping list lookup result to the edit view model. A Loaded result fills
 * shoppingListId and the bound name, shows the menu and requests the keyboard. Any other result
 * asks the screen to close.
 */
package shoppinglist.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shoppinglist.ShoppingListResult

internal class LoadShoppingListObserver<T : Any>(
    private val viewModel: EditShoppingListViewModel
) :
    io.reactivex.rxjava3.functions.Consumer<T> {

    override fun accept(value: T) {
        // The value must be a ShoppingListResult, or the cast throws.
        when (val loadShoppingListResult = value as ShoppingListResult) {
            is ShoppingListResult.Loaded -> {
                viewModel.apply {
                    shoppingListId = loadShoppingListResult.shoppingList.recordId
                    // Assigning the name runs the blank-name validation and notifies the bindings.
                    observable.name = loadShoppingListResult.shoppingList.name
                    state.update { it.copy(showMenu = true) }
                    viewModelScope.launch {
                        state.update {
                            it.copy(showKeyboard = Unit)
                        }
                    }
                }
            }
            else -> viewModel.state.update { it.copy(popBackStack = Unit) }
        }
    }
}
