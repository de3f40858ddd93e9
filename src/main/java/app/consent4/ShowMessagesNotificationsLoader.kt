package app.consent4

import kotlinx.coroutines.rx3.await

/**
 * Suspends on the Rx source returned by invoking notificationsRepository; Rx errors are rethrown.
 */
class ShowMessagesNotificationsLoader(private val viewModel: GalbeTorViewModel) {
    suspend operator fun invoke() = viewModel.notificationsRepository().await()
}
