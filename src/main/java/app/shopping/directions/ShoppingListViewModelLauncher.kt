package app.shopping.directions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment

/** Runs the view model collectors while the view lifecycle is at least STARTED. */
internal suspend fun ShoppingListViewModelLauncher(fragment: ShoppingListFragment) {
    // Collectors are cancelled below STARTED and relaunched on return; this suspends until
    // DESTROYED.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        LifecycleCollectors(fragment)
    }
}
