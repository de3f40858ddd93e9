package app.callbacks

import E4.W_2
import android.view.View
import app.challenge.StarChallengeUiState
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import java.time.DayOfWeek
import app.ui.support.UiSupportUtils

class WeeklyStatsRenderer(
    private val fragment: ChallengesFragment
) : suspend (StarChallengeUiState?) -> Unit {
    override suspend fun invoke(starChallenge: StarChallengeUiState?) {
        // This throws if binding is null, so call it only while the fragment's view exists.
        val binding = fragment.binding!!
        val progressBinding = binding.progressIndicator

        // When this is null nothing below runs, so earlier values stay bound under the hidden
        // container.
        progressBinding.container.visibility = if (starChallenge != null) View.VISIBLE else View.GONE

        if (starChallenge == null) return

        val selectedDay = starChallenge.selectedDayOfWeek

        // Only days in starProgressMap are updated; views for absent days keep their previous
        // selection and graph.
        starChallenge.starProgressMap.values.forEach { starProgress ->
            val dayUi = fragment.dayViews[starProgress.dayOfWeek]
            // Days with no view in dayViews are skipped.
            if (dayUi != null) {
                val isSelected = starProgress.dayOfWeek == selectedDay
                dayUi.root.isSelected = isSelected
                dayUi.graph.setProgress(starProgress)
                dayUi.label.text = UiSupportUtils.resolveUiText(
                    fragment.requireContext(),
                    starProgress.shortDayOfWeekFormatted
                )
            }
        }

        // Without an entry for the selected day, the details card keeps its previous content,
        // while the weekly totals still refresh.
        starChallenge.starProgressMap[selectedDay]?.let { starProgress ->
            val radius = fragment.resources.getDimension(2131166320)
            val statsCard = progressBinding.details
            // Two corners are squared when the selected day is Monday or Sunday.
            statsCard.shapeAppearanceModel = fragment.binding!!.progressIndicator.details.shapeAppearanceModel.e().run {
                c(W_2.g(0))
                d(radius)
                e(W_2.g(0))
                f(radius)
                g(W_2.g(0))
                h(if (starProgress.dayOfWeek == DayOfWeek.MONDAY) 0f else radius)
                i(W_2.g(0))
                j(if (starProgress.dayOfWeek == DayOfWeek.SUNDAY) 0f else radius)
                a()
            }

            progressBinding.detailsDay.text = UiSupportUtils.resolveUiText(
                fragment.requireContext(),
                starProgress.dayOfWeekFormatted
            )

            progressBinding.detailsCaption.text = fragment.requireContext().getString(
                if (starProgress.goalReached) 2132018573
                else 2132018574
            )

            progressBinding.detailsDate.text = UiSupportUtils.resolveUiText(
                fragment.requireContext(),
                starProgress.dateFormatted
            )

            progressBinding.detailsStarGraph.setProgress(starProgress)

            // Steps and active minutes each use one color attribute for both value and goal.
            fragment.bindStatsDetails(
                binding = progressBinding.detailsSteps,
                titleRes = 2132017424,
                value = starProgress.progressSteps,
                valueColorAttr = 2130968725,
                goal = starProgress.goalSteps,
                goalColorAttr = 2130968725,
            )

            fragment.bindStatsDetails(
                binding = progressBinding.detailsActiveMinutes,
                titleRes = 2132017423,
                value = starProgress.progressActiveMinutes,
                valueColorAttr = 2130968959,
                goal = starProgress.goalActiveMinutes,
                goalColorAttr = 2130968959,
            )
        }

        // Weekly totals depend only on starChallenge, not on the selected day.
        fragment.bindActivityStats(
            binding = progressBinding.weeklyStatsCoins,
            value = starChallenge.starredDayCount,
            iconRes = 2131230936,
            valueColorAttr = 2130970431,
        )

        fragment.bindActivityStats(
            binding = progressBinding.weeklyStatsSteps,
            value = starChallenge.totalSteps,
            iconRes = 2131230938,
            valueColorAttr = 2130968721,
        )

        fragment.bindActivityStats(
            binding = progressBinding.weeklyStatsActiveMinutes,
            value = starChallenge.totalActiveMinutes,
            iconRes = 2131230935,
            valueColorAttr = 2130968956,
        )
    }
}
