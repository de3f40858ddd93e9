/*
 * Returns isGlobalNotificationsEnabled(); notificationSettings must be a NotificationManagerImpl
 * or the cast throws.
 */
package app.consent4

import app.notifications.NotificationManagerImpl

internal suspend fun GalbeTorViewModel.loadNotificationsEnabled() =
    (notificationSettings as NotificationManagerImpl).isGlobalNotificationsEnabled()
