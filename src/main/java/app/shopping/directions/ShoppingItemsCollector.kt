package app.shopping.directions

import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment
import kotlinx.coroutines.flow.collectLatest

/** Submits each paging snapshot to the list adapter. */
internal suspend fun ShoppingItemsCollector(fragment: ShoppingListFragment) =
    fragment.viewModel.lazyItems.value.collectLatest { items ->
        fragment.adapter.submitData(fragment.viewLifecycleOwner.lifecycle, items)
    }
