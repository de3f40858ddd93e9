package app.consent4

import kotlinx.coroutines.rx3.await

/**
 * Suspends until observeNotificationsEnabled() emits; an error from it is rethrown here.
 */
internal suspend fun GalbeTorViewModel.loadMessageNotificationsEnabled() =
    notificationsEnabledUseCase.observeNotificationsEnabled().await()
