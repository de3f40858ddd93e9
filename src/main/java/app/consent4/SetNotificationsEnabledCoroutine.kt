/*
 * Saves the global notification flag through its use case, then refreshes.
 */
package app.consent4

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun GalbeTorViewModel.setNotificationsEnabled(value: Boolean) {
    setGlobalNotificationsEnabledUseCase(value)
    refresh()
}
