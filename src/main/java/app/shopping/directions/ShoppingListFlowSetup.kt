/*
 * Pairs selected references from the UI state with title strings. For each pair it navigates back
 * to the new-item destination for the selected id, with the title as its initial value, then
 * launches the view model's handled call. Two separate flows over the same uiState feed the
 * pairing.
 */
package app.shopping.directions

import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment
import flows.collectWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import model.ReferenceMap
import shoppinglist.state.ShoppingListUiState
import nav.findNavController
import navigation.ext.popBackStackTo

class ShoppingListFlowSetup(
    private val fragment: ShoppingListFragment
) {
    suspend operator fun invoke() {
        // zip matches the n-th emission of one flow with the n-th of the other and ends when
        // either ends. A state whose title is null is skipped by one side only, so it can shift
        // the pairing onto later states.
        SelectedFlowCollector(fragment.viewModel.uiState)
            .zip(SelectedStringFlow(fragment.viewModel.uiState)) { selected, initialValue -> selected to initialValue }
            .collectWith { (selected, initialValue) ->
                val action = ShoppingListFragmentDirections
                    .actionShoppingListFragmentToNewShoppingListItemFragment(
                        selected.id, initialValue
                    )
                fragment.findNavController().popBackStackTo(action)

                fragment.viewModel.run {
                    viewModelScope.launch {
                        newShoppingListItemHandledAction()
                    }
                }
            }
    }

    /**
     * Every source state goes through ReferenceMapCollector, which decides which ReferenceMap
     * values reach the collector.
     */
    class SelectedFlowCollector(private val source: Flow<ShoppingListUiState>) : Flow<ReferenceMap> {
        override suspend fun collect(collector: FlowCollector<ReferenceMap>) {
            source.collect(ReferenceMapCollector(collector))
        }
    }

    class SelectedStringFlow(private val source: Flow<ShoppingListUiState>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(SelectedFlowFilter(collector))
        }

        /**
         * Forwards each non-null title. A state without a title yields nothing, which is what can
         * offset the zip pairing.
         */
        class SelectedFlowFilter(private val collector: FlowCollector<String>) : FlowCollector<ShoppingListUiState> {
            override suspend fun emit(value: ShoppingListUiState) {
                value.title?.let {
                    collector.emit(it)
                }
            }
        }
    }
}
