package app.shopping.directions

import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment
import kotlinx.coroutines.CoroutineScope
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
}
