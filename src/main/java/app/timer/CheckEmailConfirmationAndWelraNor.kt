package app.timer

import app.ui.event.TriggeredEvent
import app.nutritionservice.status
import ellerix.ActionUiState
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

class CheckEmailConfirmationAndWelraNor(
    private val viewModel: AppointmentTimerViewModel
) {
    suspend operator fun invoke() {
        // The patient is fetched again (its email's confirmation) before anything else. If it
        // fails, the exception leaves invoke and the later steps never run.
        viewModel.tokenStore(false).await()

        when (true) {
            viewModel.dispatcher.isOnline() -> {
                // The last schedule is synced before the local request is read, so its status
                // reflects the sync. With no local request, the status passed on is null.
                viewModel.scheduleRepository.syncAll()
                val localLastWelraNor =
                    viewModel.professionalRepository.getLocalLastWelraNor()
                viewModel.updateStatus(localLastWelraNor?.status)
            }

            else -> viewModel.uiState.update { old ->
                old.copy(
                    resendStatus = ActionUiState.ResendStatus.NONE,
                    toastEvent = TriggeredEvent(ResourceString(R.string.no_connection_error))
                )
            }
        }
    }
}
