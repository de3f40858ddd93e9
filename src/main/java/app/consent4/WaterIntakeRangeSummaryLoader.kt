package app.consent4

import app.waterintake.FollowMealPlanMapper
import kotlinx.coroutines.rx3.await

/**
 * Suspends until the range summary text emits (the meal-plan text when the reminders follow the
 * meal plan, else the stored range); an Rx error propagates as an exception.
 */
class WaterIntakeRangeSummaryLoader(private val viewModel: GalbeTorViewModel) {
    suspend operator fun invoke(): String = viewModel.feedbackBannerSource.createFeedbackFlow()
        .flatMap(FollowMealPlanMapper(viewModel.notificationSettingsRepository)).await()
}
