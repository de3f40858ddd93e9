package app.consent4

import kotlinx.coroutines.rx3.await

/**
 * Suspends until the range summary text emits; an Rx error propagates as an exception.
 */
class WaterIntakeRangeSummaryLoader(private val viewModel: GalbeTorViewModel) {
    suspend operator fun invoke() = viewModel.notificationSettingsRepository.getRangeSummaryText().await()
}
