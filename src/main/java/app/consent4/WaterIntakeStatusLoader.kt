package app.consent4

import kotlinx.coroutines.rx3.await

/**
 * Suspends on challengesRepository2.getStatus(); an Rx error surfaces as a thrown exception.
 */
class WaterIntakeStatusLoader(private val viewModel: GalbeTorViewModel) {
    suspend operator fun invoke() = viewModel.challengesRepository2.getStatus().await()
}
