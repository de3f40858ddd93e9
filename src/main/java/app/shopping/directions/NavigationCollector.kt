/*
 * Navigates to the edit destination for a pending edit request, using the item id and the title,
 * then tells the view model the request was handled.
 */
package app.shopping.directions

import shoppinglist.state.EditShoppingListItem
import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment
import shoppinglist.viewmodel.EditShoppingListItemHandledAction
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

class NavigationCollector(private val fragment: ShoppingListFragment) {
    suspend operator fun invoke(value: Pair<EditShoppingListItem, String>) {
        EditShoppingListItemAction(value.first.shoppingListItemId, value.second).run {
            val viewModel = fragment.viewModel
            fragment.findNavController().navigate(this)
            // Launched in viewModelScope after navigate, so the report runs independently of the
            // caller's coroutine.
            viewModel.viewModelScope.launch { EditShoppingListItemHandledAction(viewModel).run() }
        }
    }
}
