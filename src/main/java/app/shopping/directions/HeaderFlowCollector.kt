/*
 * Two ways to react to ShoppingListUiState live here. The class turns a state flow into a flow of
 * its non-null newShoppingListItem values by wrapping the downstream collector in
 * HeaderFlowFilter, which forwards only those values. The top-level function of the same name
 * collects popBackStack requests from the fragment's view model, pops the navigation back stack
 * for each one and launches the handled action.
 */
package app.shopping.directions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shoppinglist.state.NewShoppingListItem
import shoppinglist.state.ShoppingListUiState
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import shoppinglist.viewmodel.PopBackStackHandledAction

internal class HeaderFlowCollector(private val source: Flow<ShoppingListUiState>) : Flow<NewShoppingListItem> {
    override suspend fun collect(collector: FlowCollector<NewShoppingListItem>) {
        source.collect(HeaderFlowFilter(collector))
    }

    class HeaderFlowFilter(private val collector: FlowCollector<NewShoppingListItem>) :
        FlowCollector<ShoppingListUiState> {

        override suspend fun emit(value: ShoppingListUiState) {
            // States with no pending item are dropped, so the downstream collector sees nothing
            // for them.
            value.newShoppingListItem?.let {
                collector.emit(it)
            }
        }
    }
}

/** Pops the back stack whenever the UI state requests it, then tells the view model. */
internal suspend fun HeaderFlowCollector(fragment: ShoppingListFragment): Unit =
    fragment.viewModel.uiState.mapNotNull { it.popBackStack }.collectLatest {
        fragment.findNavController().popBackStack()
        // Launched in viewModelScope rather than run inline, so the collectLatest block returns
        // right after the pop.
        fragment.viewModel.viewModelScope.launch {
            PopBackStackHandledAction(fragment.viewModel).run()
        }
    }
