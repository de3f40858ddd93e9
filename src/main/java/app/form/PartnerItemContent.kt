/*
 * Draws one partner row of the lazy list from its index. It looks up the partner, marks the row
 * selected when its id equals the UI state's selectedPartner, and passes a remembered
 * PartnerClickHandler as the row's click callback.
 */
package app.form

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.events3.PartnerEvent
import auth.ui.state.SignUpPartnersUiState
import auth.ui.state.SignUpPartnersUiState.Partner

internal class PartnerItemContent(
    private val items: List<Partner>,
    private val uiState: SignUpPartnersUiState,
    private val onSelect: (PartnerEvent) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        idx: Int,
    ) {
        val item = items[idx]
        // A null selectedPartner leaves every row unselected.
        val selected = uiState.selectedPartner != null && item.id == uiState.selectedPartner!!
        val onClick = remember(onSelect, item) { PartnerClickHandler(onSelect, item) }
        PartnerCheckRow(
            name = item.name,
            selected = selected,
            onItemSelected = onClick,
        )
    }
}
