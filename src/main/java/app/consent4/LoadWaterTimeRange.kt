package app.consent4

import kotlinx.coroutines.rx3.await

/**
 * Whether the water reminders follow the meal plan. Suspends until the stored flag emits; an error
 * from it is rethrown here.
 */
internal suspend fun GalbeTorViewModel.loadWaterTimeRange() =
    feedbackBannerSource.createFeedbackFlow().await()
