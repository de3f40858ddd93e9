/*
 * Atomically swaps the loading event for a new ConsumedEvent, copying every other state field
 * unchanged.
 */
package co.torravel.mivemex.syvaza.ui

import app.syvaza.viewmodel.SyvaZaViewModel
import app.ui.event.ConsumedEvent
import kotlinx.coroutines.flow.update

internal fun SyvaZaViewModel.showLoadingStateUpdate() {
    stateFlow.update {
        it.copy(loadingEvent = ConsumedEvent())
    }
}
