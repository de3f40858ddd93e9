/*
 * Drives the in-app update flow in viewModelScope. checkInAppUpdate asks one use case whether to
 * check, fetches AppUpdateInfo from AppUpdateManager, then asks a second use case whether to offer
 * it, moving uiState from Checking to UpdateAvailable or Updated. startUpdateMonitoring refreshes
 * the downloaded flag and registers installStateListener, and failures are passed to
 * logUnexpectedError.
 */
package app.inappupdate2

import androidx.lifecycle.viewModelScope
import app.inappupdate.CanNotifyAboutNewAppUpdateUseCase
import app.inappupdate.CanNotifyAboutNewAppUpdateInvoke
import app.inappupdate.CanRequestNewAppUpdateInvoke
import app.inappupdate.CanRequestNewAppUpdateUseCase
import app.inappupdate.SetNewVersionCodeUseCase
import app.inappupdate2.InAppUpdateUiState.InAppUpdateState.UpdateAvailable
import app.inappupdate2.InAppUpdateUiState.InAppUpdateState.Updated
import app.ui2.BaseViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class InAppUpdateViewModel(
    val remoteConfig: CanNotifyAboutNewAppUpdateUseCase,
    val appUpdateManager: AppUpdateManager,
    val preferences: SetNewVersionCodeUseCase,
    val updateRepository: CanRequestNewAppUpdateUseCase,
) : BaseViewModel() {
    /**
     * Written here through update, so concurrent copies merge atomically; uiStateFlow exposes the
     * same state read-only.
     */
    val uiState = MutableStateFlow(InAppUpdateUiState())
    val uiStateFlow = uiState.asStateFlow()

    val installStateListener = InstallStateListener(this)

    /**
     * Reports an unexpected failure the way every view model of the app does.
     */
    fun logUnexpectedError(throwable: Throwable) = BaseViewModel.logUnexpectedError(throwable)

    fun checkInAppUpdate() {
        // A failure anywhere in the check is logged and the stage is forced to Updated, so no
        // update prompt is shown after an error.
        val exceptionHandler =
            CoroutineExceptionHandler { _, throwable ->
                logUnexpectedError(throwable)
                uiState.update { it.copy(inAppUpdate = Updated) }
            }
        viewModelScope.launch(exceptionHandler) {
            // The request gate runs on the use case's secondary dispatcher. A false result skips
            // the Play query and marks the check done as Updated.
            if (!withContext(updateRepository.dispatchers.secondary) { CanRequestNewAppUpdateInvoke(updateRepository)() }) {
                uiState.update { it.copy(inAppUpdate = Updated) }
            } else {
                // await suspends until the Play task finishes; a failed task throws here and lands
                // in exceptionHandler.
                val appUpdateInfo = appUpdateManager.appUpdateInfo.await()
                // update is inline, so the suspending notify check can run inside its lambda. A
                // true result offers this appUpdateInfo, and false settles on Updated.
                uiState.update { uiState ->
                    uiState.copy(
                        inAppUpdate =
                            if (withContext(remoteConfig.dispatchers.secondary) {
                                    CanNotifyAboutNewAppUpdateInvoke(
                                        appUpdateInfo = appUpdateInfo,
                                        remoteConfig = remoteConfig,
                                    )()
                                }
                            ) {
                                UpdateAvailable(appUpdateInfo = appUpdateInfo)
                            } else {
                                Updated
                            },
                    )
                }
            }
        }
    }

    /** Stores the offered version (SetLastShowedVersionCoroutine), so that the same update is not offered again. */
    fun setVersionToSuppress(version: Int) {
        viewModelScope.launch(ExceptionLogger(viewModel = this)) { SetLastShowedVersionCoroutine(this@InAppUpdateViewModel, version)() }
    }

    fun startUpdateMonitoring() {
        viewModelScope.launch(ExceptionLogger(viewModel = this)) {
            // Check if there's an update already downloaded
            val updateInfo =
                appUpdateManager
                    .appUpdateInfo
                    .await()

            uiState.update { uiState ->
                uiState.copy(
                    updateDowloaded = updateInfo.installStatus() == 11,
                )
            }
        }

        // Runs right away rather than after the coroutine above, so install events can arrive
        // before updateDowloaded is first set.
        appUpdateManager.registerListener(installStateListener)
    }
}
