/*
 * Holds the share state for a challenge report screen in a StateFlow exposed read-only to the UI.
 */
package co.torravel.mivemex.b2b.challenge.ui.viewmodel

import challengeui.ShareChallengeReportUiState
import challengeusecase.ChallengeReportExporter
import challengeusecase.ChallengeReportLoader
import challengeusecase.ChallengeReportRepository
import challengeusecase.ChallengeReportSource
import co.torravel.mivemex.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import sharing.ShareService

class ShareChallengeReportViewModel(
    val shareService: ShareService,
    val reportRepository: ChallengeReportRepository,
    val reportLoader: ChallengeReportLoader,
    val reportExporter: ChallengeReportExporter,
    val reportSource: ChallengeReportSource
) : BaseViewModel() {

    val shareState = MutableStateFlow(ShareChallengeReportUiState())
    val shareStateFlow = shareState.asStateFlow()

    /**
     * Copies the current state with only isSharing changed, and update retries on concurrent
     * writes so no other field is lost.
     */
    fun setSharing(enable: Boolean) {
        shareState.update { state ->
            state.copy(isSharing = enable)
        }
    }
}
