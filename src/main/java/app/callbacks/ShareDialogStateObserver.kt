/*
 * Binds a share-report dialog's views to its view model's UI state while the dialog's view is at
 * least started. observeViewModel runs two coroutines under repeatOnLifecycle: one renders the
 * loading state, range, badge, totals and weekday icons from each state, the other turns a share
 * value into a text chooser. The dialog's searchInProgress flag is the shared state between dialog
 * and observer; sharing only happens while it is true, and the observer clears it. The dialog's
 * binding must be non-null whenever a state arrives.
 */
package app.callbacks

import android.content.Intent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.challenge.ShareChallengeReportUiState.ReportUiState
import app.ui.support.resolveUiText
import co.torravel.mivemex.b2b.challenge.ui.ShareChallengeReportDialog
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

object ShareDialogStateObserver {
    suspend fun observeViewModel(dialog: ShareChallengeReportDialog) {
        val viewLifecycleOwner = dialog.viewLifecycleOwner
        // Both collectors start when the view reaches STARTED, are cancelled when it drops below,
        // and restart on the next start; this call suspends until the view lifecycle is destroyed.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                dialog.viewModel.uiStateFlow.collectFlow { uiState ->
                    with(dialog.binding!!) {
                        // The spinner stays visible while refreshing even when a report exists, so
                        // both can show at once; with no report the spinner shows and the report
                        // is hidden.
                        dialogShareChallengeReportLoading.isGone = uiState.report != null && !uiState.isRefreshing
                        dialogShareChallengeReportReport.isVisible = uiState.report != null

                        uiState.report?.let { report ->
                            tvRange.text = resolveUiText(dialog.requireContext(), report.rangeFormatted)

                            // Compares the number of starred days with goalStars; for goalStars 5,
                            // 0 days gives Max, 3 gives Large, 5 gives Medium, 6 gives Small.
                            val reportBadge =
                                if (report.daysOfWeekWithStars.size == 0) ReportUiState.ReportBadge.ReportBadgeMax
                                else if (report.daysOfWeekWithStars.size < report.goalStars) ReportUiState.ReportBadge.ReportBadgeLarge
                                else if (report.daysOfWeekWithStars.size == report.goalStars) ReportUiState.ReportBadge.ReportBadgeMedium
                                else ReportUiState.ReportBadge.ReportBadgeSmall

                            tvBadgeTitle.setText(reportBadge.titleRes)
                            tvBadgeDescription.setText(reportBadge.descriptionRes)
                            ivBadge.setImageResource(reportBadge.iconRes)
                            dvReportProgress.setGoalValue(report.goalStars)

                            // Uses the device locale's grouping, so 12345 renders as "12,345"
                            // under a US locale.
                            val numberFormatter = NumberFormat.getIntegerInstance(Locale.getDefault())
                            tvStepsValue.text = numberFormatter.format(report.totalSteps)
                            tvActivitiesValue.text = numberFormatter.format(report.totalActiveMinutes)

                            // All seven day icons are set on every state, so a day that loses its
                            // star is reset to inactive.
                            mapOf(
                                java.time.DayOfWeek.MONDAY to ivMonday,
                                java.time.DayOfWeek.TUESDAY to ivTuesday,
                                java.time.DayOfWeek.WEDNESDAY to ivWednesday,
                                java.time.DayOfWeek.THURSDAY to ivThursday,
                                java.time.DayOfWeek.FRIDAY to ivFriday,
                                java.time.DayOfWeek.SATURDAY to ivSaturday,
                                java.time.DayOfWeek.SUNDAY to ivSunday
                            )
                                .forEach { (k,v) ->
                                    v.setImageResource(
                                        if (report.daysOfWeekWithStars.contains(k))
                                            co.torravel.mivemex.core.ui.R.drawable.bg_day_circle
                                        else co.torravel.mivemex.core.ui.R.drawable.bg_day_circle_inactive
                                    )
                                }
                        }
                    }
                }
            }


            // Runs independently of the rendering collector and ignores states without a share
            // value.
            launch {
                dialog.viewModel.uiStateFlow
                    .mapNotNull { it.shareReportWithThirdPartyApps }
                    .collectFlow { shareEvent ->
                        if (dialog.searchInProgress) {
                            // Cleared before launching the chooser so later emissions carrying the
                            // same value open nothing until the dialog sets the flag again.
                            dialog.searchInProgress = false
                            val sendIntent = Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, shareEvent.value)
                                type = "text/plain"
                            }
                            // A null title leaves the chooser with the system's default heading.
                            dialog.startActivity(Intent.createChooser(sendIntent, null))
                        }
                    }
            }
        }
    }
}
