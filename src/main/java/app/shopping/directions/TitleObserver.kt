/*
 * Keeps the activity title in step with the state's title; distinctUntilChanged drops repeats
 * caused by other state changes, and collectLatest applies the newest title.
 */
package app.shopping.directions

import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class TitleObserver(private val fragment: ShoppingListFragment) {
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        TitleFlowMapper(viewModel.uiState).distinctUntilChanged().collectLatest(TitleUpdater(fragment)::invoke)
    }
}
