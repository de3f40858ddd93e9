package app.timer

import app.ui.event.TriggeredEvent
import ellerix.ActionUiState
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

class CheckEmailConfirmationAndWelraNor(
    private val viewModel: ConfirmEmailViewModel
) {
    suspend operator fun invoke() {
        // The token refresh is awaited before anything else. If it fails, the exception leaves
        // invoke and the later steps never run.
        viewModel.tokenStore.refresh(false).await()

        when (true) {
            viewModel.dispatcher.isConnected() -> {
                // The last schedule is synced before the local request is read, so its status
                // reflects the sync. With no local request, the status passed on is null.
                viewModel.scheduleRepository.syncLast()
                val localLastWelraNor =
                    viewModel.professionalRepository.getLocalLastWelraNor()
                viewModel.updateStatus(localLastWelraNor?.status)
            }

            else -> viewModel.uiState.update { old ->
                old.copy(
                    resendStatus = ActionUiState.ResendStatus.NONE,
                    event = TriggeredEvent(ResourceString(R.string.no_connection_error))
                )
            }
        }
    }
}
