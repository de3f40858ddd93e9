/*
 * Builds the text for sharing last week's star report with other apps and publishes it as a
 * one-off UiEvent in the UI state. Nothing is published when the report loads as null.
 */
package app.challenge.viewmodel

import challenge.usecase.LastWeekStarReportCoroutine
import challenge.usecase.SummaryFormatter
import challenge.usecase.SwitchLambda
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.Weekday
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ui.event.UiEvent

internal class ShareReportShareAction(private val viewModel: ShareReportViewModel) {
    suspend operator fun invoke() {
        val lastWeekReport = withContext(viewModel.reportLoader.dispatcher.io()) {
            LastWeekStarReportCoroutine(useCase = viewModel.reportLoader).invoke()
        } ?: return
        // MutableStateFlow.update may run this block more than once under contention, so the text
        // is rebuilt on each run.
        viewModel.uiState.update {
            val shareFormatter = viewModel.shareFormatter
            val daysOfWeekWithStars = lastWeekReport.daysOfWeekWithStars
            // The text starts with fixed hashtags, then a line with one entry per Weekday from
            // SwitchLambda joined by spaces, then the summary.
            val builder = StringBuilder("#VitalPlan #WeeklyChallenge\n")
            builder.append(
                Weekday.values().joinToString(
                    separator = " ",
                    transform = { weekday -> SwitchLambda(daysOfWeekWithStars, 0)(weekday) as CharSequence }
                )
            )
            builder.append('\n')
            // For example, with goalStars 5, five starred days add the goal-reached line after the
            // summary, while four starred days give the summary alone.
            if (daysOfWeekWithStars.size >= lastWeekReport.goalStars) {
                builder.append(SummaryFormatter.format(lastWeekReport))
                builder.append('\n')
                // All goal stars earned: add a closing line
                builder.append(shareFormatter.context.getString(R.string.weekly_goal_reached) + " \ud83d\udcaa")
            } else {
                builder.append(SummaryFormatter.format(lastWeekReport))
            }
            it.copy(
                shareReportWithThirdPartyApps = UiEvent(
                    value = builder.toString()
                )
            )
        }
    }
}
