/*
 * Models a brand discovery choice either picked from the list with its item, or typed freely as
 * Other.
 */
package auth.ui.state

import discovery.BrandDiscoverySourceItem
import androidx.compose.ui.text.input.TextFieldValue

sealed class BrandDiscoverySourceState(open val brandDiscoverySource: BrandDiscoverySourceItem) {

    data class FromList(
        override val brandDiscoverySource: BrandDiscoverySourceItem
    ) : BrandDiscoverySourceState(brandDiscoverySource)

    /**
     * Starts with empty text, and its base item is always OTHER whatever is typed.
     */
    data class Other(val textFieldValue: TextFieldValue = TextFieldValue("")) :
        BrandDiscoverySourceState(BrandDiscoverySourceItem.OTHER)
}
