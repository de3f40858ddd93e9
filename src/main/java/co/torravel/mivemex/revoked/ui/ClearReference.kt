/*
 * Builds a callback that marks the navigation event consumed by replacing uiState with a copy.
 */
package co.torravel.mivemex.revoked.ui

import app.di.fragment.RevokedViewModel
import app.ui.event.ConsumedEvent

@Suppress("FunctionNaming")
internal fun ClearReference(viewModel: RevokedViewModel): () -> Unit = {
    viewModel.uiState = viewModel.uiState.copy(processNavigationEvent = ConsumedEvent())
}
