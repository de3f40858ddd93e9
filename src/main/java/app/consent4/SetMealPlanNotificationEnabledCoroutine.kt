package app.consent4

import analytics.SettingChangedEvent.SettingChangeSource
import kotlinx.coroutines.withContext
import mealplan.setMealPlanNotificationsEnabled
import app.consent.model.GalbeTorUiState

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun GalbeTorViewModel.setMealPlanNotificationEnabled(value: Boolean) {
    val setMealPlanNotificationsEnabledUseCase = setMealPlanNotificationsEnabledUseCase
    // Saved on the IO dispatcher. If this throws, the state update, refresh and tracking are all
    // skipped.
    withContext(setMealPlanNotificationsEnabledUseCase.dispatchers.io()) {
        setMealPlanNotificationsEnabled(setMealPlanNotificationsEnabledUseCase, value)
    }
    // Retries until no concurrent update replaced the state in between.
    do {
        val current = uiState.value
    } while (!uiState.compareAndSet(
        current,
        current.copy(
            mealPlanNotifications = GalbeTorUiState.Preference.MealPlanNotifications(value),
        )
    ))
    refreshPreferences()
    // The event name and source both depend on the new value, and no value is attached to the
    // event.
    trackSettingChange(
        if (value) "meal_plan_enable_notifications" else "meal_plan_disable_notifications",
        null,
        if (value) SettingChangeSource.MEAL_PLAN_ENABLE_NOTIFICATIONS else SettingChangeSource.MEAL_PLAN_DISABLE_NOTIFICATIONS,
    )
}
