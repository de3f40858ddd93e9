/*
 * Saves the message-notification flag through SetNotificationsEnabledBlock on the session store's
 * io() context, then writes it into the UI state and refreshes. No analytics event is sent.
 */
package app.consent4

import kotlinx.coroutines.withContext
import app.consent.model.GalbeTorUiState

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun GalbeTorViewModel.setMessageNotificationsEnabled(value: Boolean) {
    val notificationDependencies = notificationDependencies
    // A failure here skips both the state update and the refresh.
    withContext(notificationDependencies.sessionStore.io()) {
        app.message.SetNotificationsEnabledBlock(notificationDependencies, value).invoke()
    }
    // Retries until no concurrent update replaced the state in between.
    do {
        val current = _uiState.value
    } while (!_uiState.compareAndSet(
        current,
        current.copy(
            messageNotifications = GalbeTorUiState.PreferenceState.MessagesNotifications(value),
        )
    ))
    refresh()
}
