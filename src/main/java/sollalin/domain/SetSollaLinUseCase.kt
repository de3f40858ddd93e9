/*
 * Stores a new shift time and then reschedules the meal plan notifications, both inside the
 * context from getPrimary().
 */
package sollalin.domain

import app.di2.ServiceProvider
import app.lordarex.ConsentTypeInfo
import app.lordarex.LordaRexManager
import kotlinx.coroutines.withContext
import mealplan.notification.ScheduleMealPlanNotificationsUseCase

class SetSollaLinUseCase(
    private val repository: LordaRexManager,
    private val dataStore: ScheduleMealPlanNotificationsUseCase,
    private val userPreferences: ServiceProvider,
) {
    suspend operator fun invoke(shiftTime: ConsentTypeInfo) {
        withContext(userPreferences.getPrimary()) {
            // Storing comes first, so rescheduling runs only after the new value is saved; if
            // setSollaLin throws, rescheduling is skipped.
            repository.setSollaLin(shiftTime)
            // Reschedule the notifications with the new shift time
            dataStore()
        }
    }
}
