/*
 * Navigates back to a new-item destination built from a NewShoppingListItem's list id and its
 * paired text, then tells the fragment's view model the item was handled.
 */
package app.shopping.directions

import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import shoppinglist.state.NewShoppingListItem
import shoppinglist.viewmodel.NewShoppingListItemHandledAction
import navigation.ext.popBackStackTo

class HeaderChangedHandler(private val fragment: ShoppingListFragment) {
    suspend operator fun invoke(pair: Pair<NewShoppingListItem, String>) {
        val (item, text) = pair

        fragment.findNavController().popBackStackTo(
            NewShoppingListItemAction(item.shoppingListId, text)
        )

        fragment.viewModel.run {
            // The handled action is launched in viewModelScope, not awaited, so invoke returns
            // without waiting for it.
            viewModelScope.launch {
                NewShoppingListItemHandledAction(this@run).run()
            }
        }
    }
}
