/*
 * Refreshes the last-week star report: it runs the challenge sync, clears the refreshing flag,
 * then launches a separate coroutine. That coroutine loads the report on the context from the
 * loader's dispatcher.io() and writes a formatted ReportUiState into the UI state.
 */
package app.challenge.viewmodel

import androidx.lifecycle.viewModelScope
import app.challenge.ShareChallengeReportUiState
import challenge.usecase.LastWeekStarReportCoroutine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ShareReportLoadLastWeekReportDataAction(
    private val viewModel: ShareReportViewModel
) {
    suspend operator fun invoke() {
        // challengeSyncer is invoked as a function and finishes before refreshing is turned off.
        // If it throws, refreshing stays on and no load is launched.
        viewModel.challengeSyncer()
        viewModel.setRefreshing(isLoading = false)
        // The launched load does not hold up this call, and its failures go to
        // ShareReportExceptionHandler.
        viewModel.viewModelScope.launch(ShareReportExceptionHandler(viewModel)) {
            val lastWeekReport = withContext(viewModel.reportLoader.dispatcher.io()) {
                LastWeekStarReportCoroutine(useCase = viewModel.reportLoader).invoke()
            } ?: return@launch
            viewModel.uiState.update {
                it.copy(
                    report = ShareChallengeReportUiState.ReportUiState(
                        rangeFormatted = viewModel.dateRangeFormatter.formatRange(
                            start = lastWeekReport.start,
                            end = lastWeekReport.end
                        ),
                        goalStars = lastWeekReport.goalStars,
                        totalSteps = lastWeekReport.totalSteps,
                        totalActiveMinutes = lastWeekReport.totalActiveMinutes,
                        daysOfWeekWithStars = lastWeekReport.daysOfWeekWithStars
                    )
                )
            }
        }
    }
}
