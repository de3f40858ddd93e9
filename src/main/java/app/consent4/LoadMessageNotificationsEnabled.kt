package app.consent4

import kotlinx.coroutines.rx2.await

/**
 * Suspends until load() emits; an error from it is rethrown here.
 */
private suspend fun GalbeTorViewModel.loadMessageNotificationsEnabled() =
    messageNotificationsSource.load().await()
