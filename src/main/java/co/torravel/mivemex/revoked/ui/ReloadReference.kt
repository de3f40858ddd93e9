/*
 * Builds a callback that marks the toast event consumed, leaving other uiState fields unchanged.
 */
package co.torravel.mivemex.revoked.ui

import app.di.fragment.RevokedViewModel
import app.ui.event.ConsumedEvent

@Suppress("FunctionNaming")
internal fun ReloadReference(viewModel: RevokedViewModel): () -> Unit = {
    viewModel.uiState = viewModel.uiState.copy(processToastEvent = ConsumedEvent())
}
