/*
 * Returns true only when global notifications are on and the meal plan store's switch is on; the
 * store is not asked otherwise.
 */
package mealplan.notification

class AreNotificationsEnabledCoroutine(private val useCase: AreNotificationsEnabledUseCase) {

    suspend operator fun invoke(): Boolean {
        val isGlobalNotificationsEnabled = useCase.notificationsEnabledChecker.isGlobalNotificationsEnabled()
        return if (isGlobalNotificationsEnabled) useCase.mealPlanStore.isMealPlanNotificationsEnabled() else false
    }
}
