/*
 * Loads quick actions on the repository's IO dispatcher, then emits them to refreshEvents only
 * when the list is non-empty.
 */
package app.dashboard.coroutines

import app.account2.getQuickActions
import kotlinx.coroutines.withContext

internal suspend fun PatientDashboardViewModel.requestQuickActions() {
    val events = withContext(profileRepository.dispatchers.io) {
        getQuickActions(profileRepository)
    }
    if (events.isNotEmpty()) refreshEvents.emit(events)
}
