package app.inappupdate2

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import kotlinx.coroutines.flow.update

/**
 * Marks the update as downloaded once Play reports it, so the activity can offer to install it.
 */
class InstallStateListener(
    private val viewModel: InAppUpdateViewModel,
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            viewModel.uiState.update { it.copy(updateDowloaded = true) }
        }
    }
}
