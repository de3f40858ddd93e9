/*
 * Maps a row click to OnPartnerSelected with the partner's id; the selected flag is ignored, so
 * every click sends the same event.
 */
package app.form

import app.events3.PartnerEvent
import auth.ui.state.SignUpPartnersUiState.Partner

internal class PartnerClickHandler(
    private val onSelect: (PartnerEvent) -> Unit,
    private val partner: Partner,
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        onSelect(PartnerEvent.OnPartnerSelected(partner.id))
    }
}
