/*
 * Applies a shimmer state to the fragment's container by setting its visibility and starting or
 * stopping the animation.
 */
package app.shopping.directions

import androidx.core.view.isVisible
import shoppinglist.state.ShimmerUiState
import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerToggleCollector(private val fragment: ShoppingListFragment) {
    suspend operator fun invoke(value: ShimmerUiState) {
        // Throws if binding is null or if the container isn't a ShimmerFrameLayout.
        with(fragment.binding!!.container as ShimmerFrameLayout) {
            isVisible = value.visible
            if (value.paused) stopShimmer() else startShimmer()
        }
    }
}
