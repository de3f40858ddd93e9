/*
 * Pairs account settings with an optional last-update timestamp.
 */
package app.settings

import java.time.LocalDateTime

data class AccountSettingsWithUpdatedAt(
    val accountSettings: AccountSettings,
    val updatedAt: LocalDateTime?
)
