package app.consent4

import app.notifications.NotificationManagerImpl

/**
 * notificationSettings must be a NotificationManagerImpl, otherwise the cast throws
 * ClassCastException.
 */
private suspend fun GalbeTorViewModel.loadNotificationsEnabled() =
    (notificationSettings as NotificationManagerImpl).isGlobalNotificationsEnabled()
