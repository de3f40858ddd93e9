/*
 * Replaces processNavigationEvent in uiState with a ConsumedEvent once the navigation event has
 * been handled.
 */
package co.torravel.mivemex.sydafen.ui

import app.ui.event.ConsumedEvent
import kotlinx.coroutines.flow.update
import sydafen.paging.SydaFenViewModel

internal fun SydaFenViewModel.NavigationEventConsumer() {
    uiState.update {
        it.copy(processNavigationEvent = ConsumedEvent())
    }
}
