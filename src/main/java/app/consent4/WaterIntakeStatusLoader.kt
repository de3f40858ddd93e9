package app.consent4

import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import kotlinx.coroutines.rx3.await

/**
 * Suspends on challengesRepository2.observeStatus(); an Rx error surfaces as a thrown exception.
 */
class WaterIntakeStatusLoader(private val viewModel: GalbeTorViewModel) {
    suspend operator fun invoke() = viewModel.challengesRepository2.observeStatus().await() as WaterIntakeNotificationsStatus
}
