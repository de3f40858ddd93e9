/*
 * Click callback that stores a brand discovery choice in the shared state. OTHER becomes a new
 * Other() entry, and any other item becomes a FromList entry holding it.
 */
package app.form

import androidx.compose.runtime.MutableState
import discovery.BrandDiscoverySourceItem
import auth.ui.state.BrandDiscoverySourceState

internal class SelectionStateUpdater(
    private val selection: BrandDiscoverySourceItem,
    private val state: MutableState<BrandDiscoverySourceState?>,
) : () -> Unit {
    override fun invoke() {
        // Nothing is written when the stored state already reports this source, so a repeated
        // click leaves the existing state object in place.
        if (state.value?.getBrandDiscoverySource() != selection) {
            state.value = if (selection == BrandDiscoverySourceItem.OTHER) {
                BrandDiscoverySourceState.Other()
            } else {
                BrandDiscoverySourceState.FromList(selection)
            }
        }
    }
}
