/*
 * Renders the fragment's weekly star-challenge panel from one star challenge state and hides the
 * panel when that state is null. Each day in the progress map first updates its matching day view.
 * The selected day's entry then fills the details card, and the week totals fill three stat rows.
 * The fragment's binding must be non-null on every call.
 */
package app.callbacks

import co.torravel.mivemex.R
import com.google.android.material.shape.RoundedCornerTreatment
import android.view.View
import app.challenge.StarChallengeUiState
import co.torravel.mivemex.common.ui.R as UiR
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import java.time.DayOfWeek
import app.ui.support.UiSupportUtils

class WeeklyStatsRenderer(
    private val fragment: ChallengesFragment
) : suspend (StarChallengeUiState?) -> Unit {
    override suspend fun invoke(starChallenge: StarChallengeUiState?) {
        val binding = fragment.binding!!
        val progressBinding = binding.progressIndicator

        progressBinding.container.visibility = if (starChallenge != null) View.VISIBLE else View.GONE

        // A null state returns right after hiding the container, so the day views, details and
        // totals keep their earlier values.
        if (starChallenge == null) return

        val selectedDay = starChallenge.selectedDayOfWeek

        starChallenge.starProgressMap.values.forEach { starProgress ->
            val dayUi = fragment.dayViews[starProgress.dayOfWeek]
            // Entries are matched to views by each progress's own dayOfWeek, not by its map key,
            // and days without a view in dayViews are skipped.
            if (dayUi != null) {
                // Each drawn day is set to selected or not, so a selection left from an earlier
                // state is cleared.
                val isSelected = starProgress.dayOfWeek == selectedDay
                dayUi.rootView.isSelected = isSelected
                dayUi.graph.setProgress(starProgress)
                dayUi.label.text = UiSupportUtils.resolveUiText(
                    fragment.requireContext(),
                    starProgress.shortDayOfWeekFormatted
                )
            }
        }

        // The details card updates only when the map has an entry under the selected day;
        // otherwise it keeps its earlier content.
        starChallenge.starProgressMap[selectedDay]?.let { starProgress ->
            val radius = fragment.resources.getDimension(R.dimen.challenge_star_details_corner_radius)
            val statsCard = progressBinding.details
            // Two corners are squared when the selected day is Monday or Sunday.
            statsCard.shapeAppearanceModel = fragment.binding!!.progressIndicator.details.shapeAppearanceModel.toBuilder().run {
                setTopLeftCorner(RoundedCornerTreatment())
                setTopLeftCornerSize(radius)
                setTopRightCorner(RoundedCornerTreatment())
                setTopRightCornerSize(radius)
                setBottomRightCorner(RoundedCornerTreatment())
                // Monday squares only the bottom-right corner and Sunday only the bottom-left;
                // every other day keeps all four corners at the radius.
                setBottomRightCornerSize(if (starProgress.dayOfWeek == DayOfWeek.MONDAY) 0f else radius)
                setBottomLeftCorner(RoundedCornerTreatment())
                setBottomLeftCornerSize(if (starProgress.dayOfWeek == DayOfWeek.SUNDAY) 0f else radius)
                build()
            }

            progressBinding.detailsDay.text = UiSupportUtils.resolveUiText(
                fragment.requireContext(),
                starProgress.dayOfWeekFormatted
            )

            // The caption uses the after-goal text when goalReached is true, and the before-goal
            // text otherwise.
            progressBinding.detailsCaption.text = fragment.requireContext().getString(
                if (starProgress.goalReached) R.string.star_details_description_after_reach_goal
                else R.string.star_details_description_before_reach_goal
            )

            progressBinding.detailsDate.text = UiSupportUtils.resolveUiText(
                fragment.requireContext(),
                starProgress.dateFormatted
            )

            progressBinding.detailsStarGraph.setProgress(starProgress)

            fragment.bindStatsDetails(
                progressBinding.detailsSteps,
                R.string.challenge_goal_type_steps,
                starProgress.progressSteps,
                UiR.attr.blue_600,
                starProgress.goalSteps,
                UiR.attr.blue_600,
            )

            fragment.bindStatsDetails(
                progressBinding.detailsActiveMinutes,
                R.string.challenge_goal_type_active_minutes,
                starProgress.progressActiveMinutes,
                UiR.attr.coral_500,
                starProgress.goalActiveMinutes,
                UiR.attr.coral_500,
            )
        }

        // Week totals are bound whenever the challenge is non-null, even when the selected day has
        // no entry.
        fragment.bindActivityStats(
            progressBinding.weeklyStatsCoins,
            starChallenge.starredDayCount,
            R.drawable.ic_figma_activity_indicator_star_32,
            UiR.attr.yellow_200,
        )

        fragment.bindActivityStats(
            progressBinding.weeklyStatsSteps,
            starChallenge.totalSteps,
            R.drawable.ic_figma_activity_indicator_steps_32,
            UiR.attr.blue_200,
        )

        fragment.bindActivityStats(
            progressBinding.weeklyStatsActiveMinutes,
            starChallenge.totalActiveMinutes,
            R.drawable.ic_figma_activity_indicator_mins_32,
            UiR.attr.coral_200,
        )
    }
}
