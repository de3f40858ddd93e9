/*
 * Screen state for sharing a challenge report: an optional report summary, a pending share event
 * carrying a String, and a refreshing flag. Every field has a default, so the no-argument
 * constructor gives a state with no report, no pending event and no refresh in progress.
 * ReportBadge is a closed set of four tiers, and each tier binds a title string, a description
 * string and a drawable resource.
 */
package app.challenge

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.UiText
import java.time.DayOfWeek
import ui.event.UiEvent

data class ShareChallengeReportUiState(
    val report: ReportUiState? = null,
    val shareReportWithThirdPartyApps: UiEvent<String>? = null,
    val isRefreshing: Boolean = false
) {
    data class ReportUiState(
        val rangeFormatted: UiText,
        val goalStars: Int,
        val totalSteps: Int,
        val totalActiveMinutes: Int,
        val daysOfWeekWithStars: Set<DayOfWeek>
    ) {
        /**
         * Sealed, so a when over badges can cover these four objects without an else branch.
         */
        sealed class ReportBadge(
            @StringRes
            val titleRes: Int,
            @StringRes
            val descriptionRes: Int,
            @DrawableRes
            val iconRes: Int
        ) {
            data object ReportBadgeSmall : ReportBadge(
                R.string.challenge_achievements_title_small,
                R.string.challenge_achievements_description_small,
                R.drawable.ic_achievement_small_b
            )

            data object ReportBadgeMedium : ReportBadge(
                R.string.challenge_achievements_title_medium,
                R.string.challenge_achievements_description_medium,
                R.drawable.ic_achievement_medium_b
            )

            data object ReportBadgeLarge : ReportBadge(
                R.string.challenge_achievements_title_large,
                R.string.challenge_achievements_description_large,
                R.drawable.ic_achievement_large_b
            )

            data object ReportBadgeMax : ReportBadge(
                R.string.challenge_achievements_title_max,
                R.string.challenge_achievements_description_max,
                R.drawable.ic_achievement_max_b
            )
        }
    }
}
