package app.shopping.directions

import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment
import kotlinx.coroutines.launch
import model.ShoppingListHeader
import nav.findNavController
import navigation.ext.popBackStackTo

class HeaderChangedHandler(private val fragment: ShoppingListFragment) {
    suspend operator fun invoke(pair: Pair<ShoppingListHeader, String>) {
        val (item, text) = pair

        // Navigates to the new-item screen with the header id and text before marking it handled.
        fragment.findNavController().popBackStackTo(
            NewShoppingListItemAction(item.id, text)
        )

        // Runs in viewModelScope, so this call returns without waiting for it.
        fragment.viewModel.run {
            viewModelScope.launch {
                newShoppingListItemHandledAction()
            }
        }
    }
}
