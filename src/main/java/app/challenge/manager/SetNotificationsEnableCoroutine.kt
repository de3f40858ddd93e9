/*
 * Saves whether challenge notifications are enabled as a boolean preference.
 */
package app.challenge.manager

import app.preferences.edit

suspend fun setNotificationsEnable(
    owner: ChallengeManagerImpl,
    enable: Boolean,
) {
    owner.preferenceStore.edit { putBoolean("challenge_notification_enabled", enable) }
}
