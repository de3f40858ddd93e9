package app.consent4

import analytics.events.AppSettingEvent
import app.consent.model.GalbeTorUiState

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun GalbeTorViewModel.setMealPlanNotificationEnabled(value: Boolean) {
    val setMealPlanNotificationsEnabledUseCase = setMealPlanNotificationsEnabledUseCase
    // Saved on the use case's dispatcher. If this throws, the state update, refresh and tracking
    // are all skipped.
    setMealPlanNotificationsEnabledUseCase(value)
    // Retries until no concurrent update replaced the state in between.
    do {
        val current = _uiState.value
    } while (!_uiState.compareAndSet(
        current,
        current.copy(
            mealPlanNotifications = GalbeTorUiState.PreferenceState.MealPlanNotifications(value),
        )
    ))
    refresh()
    // The event name and source both depend on the new value, and no value is attached to the
    // event.
    trackSettingChange(
        if (value) "meal_plan_enable_notifications" else "meal_plan_disable_notifications",
        null,
        if (value) AppSettingEvent.Type.MEAL_PLAN_ENABLE_NOTIFICATIONS else AppSettingEvent.Type.MEAL_PLAN_DISABLE_NOTIFICATIONS,
    )
}
