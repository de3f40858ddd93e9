/*
 * Stores the meal notification flag under the key MealPlanManagerImpl reads, through the store's
 * editor.
 */
package mealplan.data.manager

class SetMealPlanNotificationsEnabledSuspend(private val manager: MealPlanManagerImpl, private val enabled: Boolean) {
    operator fun invoke() {
        val editor = manager.preferenceStore.edit()
        editor.putBoolean("notification_preference_meal_notification_enabled", enabled)
        editor.apply()
    }
}
