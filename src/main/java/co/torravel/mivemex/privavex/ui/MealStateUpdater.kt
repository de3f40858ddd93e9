/*
 * When invoked, atomically replaces the UI state's processNavigationEvent with a fresh
 * ConsumedEvent, keeping every other field as copied.
 */
package co.torravel.mivemex.privavex.ui

import app.ui.event.ConsumedEvent
import privavex.viewmodel.PrivaVexViewModel
import kotlinx.coroutines.flow.update

class MealStateUpdater(private val viewModel: PrivaVexViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.mutableUiState.update { it.copy(processNavigationEvent = ConsumedEvent()) }
    }
}
