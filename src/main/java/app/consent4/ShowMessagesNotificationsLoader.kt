package app.consent4

import kotlinx.coroutines.rx3.await

/**
 * Suspends on the Rx source of the patient flag (a stored patient); Rx errors are rethrown.
 */
class ShowMessagesNotificationsLoader(private val viewModel: GalbeTorViewModel) {
    suspend operator fun invoke() = viewModel.notificationsRepository.fetchFlag().await()
}
