/*
 * Holds the share-report screen's state and the services its actions use. The actions read these
 * public properties and write only through uiState.
 */
package app.challenge.viewmodel

import app.challenge.ShareChallengeReportUiState
import app.ui2.BaseViewModel
import challenge.usecase.GetLastWeekStarChallengeReportUseCase
import challenge.usecase.SummaryFormatter
import challenge.usecase.SyncChallengesUseCase
import challenge.usecase.TrackChallengeReportDisplayedUseCase
import formatting.DateRangeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class ShareReportViewModel(
    val dateRangeFormatter: DateRangeFormatter,
    val reportLoader: GetLastWeekStarChallengeReportUseCase,
    val shareFormatter: SummaryFormatter,
    val reportTracker: TrackChallengeReportDisplayedUseCase,
    val challengeSyncer: SyncChallengesUseCase
) : BaseViewModel() {
    /**
     * Actions in this package write to uiState, while uiStateFlow is the read-only view of the
     * same state.
     */
    val uiState = MutableStateFlow(value = ShareChallengeReportUiState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Only isRefreshing changes; the rest of the state is copied unchanged.
     */
    fun setRefreshing(isLoading: Boolean) {
        uiState.update {
            it.copy(
                isRefreshing = isLoading
            )
        }
    }
}
