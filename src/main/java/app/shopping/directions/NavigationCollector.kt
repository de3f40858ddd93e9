package app.shopping.directions

import state.EditItemState
import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment
import shoppinglist.viewmodel.EditShoppingListItemHandledAction
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import navigation.navigateTo

class NavigationCollector(private val fragment: ShoppingListFragment) {
    suspend operator fun invoke(value: Pair<EditItemState, String>) {
        // The route is built from the edited item's id and the paired title.
        EditItemDirections(value.first.id, value.second).run {
            val viewModel = fragment.viewModel
            fragment.findNavController().navigateTo(this)
            // Runs in viewModelScope, so a newer emission cancelling this collector does not
            // cancel it.
            viewModel.viewModelScope.launch { EditShoppingListItemHandledAction(viewModel).invoke() }
        }
    }
}
