/*
 * Allows a meal plan reminder only when the reminder store permits creation, meal plan
 * notifications are on and the revoked-subscription check returns false; later checks are skipped
 * once one fails.
 */
package mealplan.notification

import kotlinx.coroutines.rx3.await

class CanCreateNotificationsCoroutine(private val useCase: CanCreateNotificationsUseCase) {

    suspend operator fun invoke(): Boolean {
        val localCanCreate = useCase.reminderStore.canCreate().await()

        return if (localCanCreate) {
            val isMealPlanNotificationsEnabled = useCase.mealPlanStore.isMealPlanNotificationsEnabled()

            if (isMealPlanNotificationsEnabled) {
                !useCase.createPolicy.invoke()
            } else {
                false
            }
        } else {
            false
        }
    }
}
