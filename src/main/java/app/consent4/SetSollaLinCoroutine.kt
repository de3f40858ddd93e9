package app.consent4

import analytics.events.AppSettingEvent
import java.util.concurrent.TimeUnit
import app.lordarex.ConsentTypeInfo
import app.consent.model.GalbeTorUiState

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun GalbeTorViewModel.setSollaLin(value: ConsentTypeInfo) {
    val setSollaLinUseCase = setSollaLinUseCase
    // Saved on the use case's dispatcher. The UI state changes only after the save returns
    // without error.
    setSollaLinUseCase(value)
    // Retries until no concurrent update replaced the state in between; the summary is reloaded each time.
    do {
        val current = _uiState.value
        val timeSummary = formatMealNotificationTimeSummaryUseCase.invoke()
    } while (!_uiState.compareAndSet(
        current,
        current.copy(
            sollaLin = GalbeTorUiState.PreferenceState.DefaultSollaLin(value),
            mealPlanNotificationsTimeSummary = timeSummary,
        )
    ))
    // Here the refresh comes after the state update, unlike the liquid container setter.
    refresh()
    // toMinutes truncates the millis to whole minutes, so 90,000 ms is tracked as 1.
    trackSettingChange(
        "meal_plan_change_schedule",
        TimeUnit.MILLISECONDS.toMinutes(value.millis),
        AppSettingEvent.Type.MEAL_PLAN_CHANGE_SCHEDULE,
    )
}
