/*
 * Shows the retry snackbar for each non-null no-server callback in the view model's state, then
 * tells the view model the message was handled.
 */
package app.shopping.directions

import shoppinglist.viewmodel.ShowNoServerMessageHandledAction
import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ListActionObserver(private val fragment: ShoppingListFragment) {
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        val handler = ListActionHandler(fragment)
        NotNullActionFlowMapper(viewModel.uiState).collectLatest { action ->
            handler.invoke(action)
            // Launched in viewModelScope, so the handled report isn't tied to this collection and
            // isn't cancelled with it.
            viewModel.viewModelScope.launch { ShowNoServerMessageHandledAction(viewModel).run() }
        }
    }
}
