/*
 * Watches the UI state's menu flag, ignoring repeated values, and adds or removes the fragment as
 * a menu provider on its host activity when that activity is a MenuHost.
 */
package app.shopping.directions

import androidx.core.view.MenuHost
import androidx.lifecycle.Lifecycle
import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Shows the fragment's menu only while the UI state asks for it. */
internal suspend fun MenuToggleCollector(fragment: ShoppingListFragment): Unit =
    fragment.viewModel.uiState.map { it.showMenu }.distinctUntilChanged().collectLatest { showMenu ->
        ((fragment.activity as? MenuHost)?.removeMenuProvider(fragment))
        // Removing first keeps a single registration each time the flag turns true; the added menu
        // then shows only while the view lifecycle is RESUMED.
        if (showMenu) {
            (fragment.activity as? MenuHost)?.addMenuProvider(
                fragment,
                fragment.viewLifecycleOwner,
                Lifecycle.State.RESUMED,
            )
        }
    }
