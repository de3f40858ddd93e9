/*
 * Sets the new-list view model's showNoServerMessage callback back to null, so the state holds no
 * pending retry action.
 */
package shoppinglist.viewmodel

import kotlinx.coroutines.flow.update

class ShowNoServerMessageHandledCoroutine(
    private val viewModel: NewShoppingListViewModel
) {

    suspend operator fun invoke() {
        viewModel.mutableUiState.update {
            it.copy(showNoServerMessage = null)
        }
    }
}
