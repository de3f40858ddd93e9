package app.shopping.directions

import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

/** Starts the list screen's collectors, each in its own coroutine of the started view. */
internal fun CoroutineScope.LifecycleCollectors(fragment: ShoppingListFragment) {
    launch { ShoppingItemsCollector(fragment) }
    launch { EmptyStateCollector(fragment) }
    launch { ShoppingListLoadObserver(fragment)() }
    launch { MenuToggleCollector(fragment) }
    launch { TitleObserver(fragment)() }
    launch { HeaderFlowCollector(fragment) }
    launch { ListActionObserver(fragment)() }
    // A tick stored and sent changed its item in place: the rows are drawn again.
    launch {
        fragment.viewModel.uiState.collect { state ->
            if (state.completedMessage) {
                fragment.adapter.notifyItemRangeChanged(0, fragment.adapter.itemCount)
                fragment.viewModel.state.update { it.copy(completedMessage = false) }
            }
        }
    }
    // A pending new item, with the list's title, opens the new item's screen.
    launch {
        HeaderFlowCollector(fragment.viewModel.uiState)
            .zip(NoteFlowCollector(fragment.viewModel.uiState), HeaderPairCombiner()::invoke)
            .collect { HeaderChangedHandler(fragment)(it) }
    }
    // A pending item edit, with the list's title, opens the item's editor.
    launch {
        fragment.viewModel.uiState
            .mapNotNull { state -> state.editShoppingListItem?.let { item -> state.title?.let { StateTitlePairCombiner(item, it).combine() } } }
            .collect { NavigationCollector(fragment)(it) }
    }
}
