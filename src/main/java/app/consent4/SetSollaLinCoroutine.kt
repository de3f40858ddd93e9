package app.consent4

import analytics.SettingChangedEvent.SettingChangeSource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import shifttime.MealNotificationShiftTime
import app.consent.model.GalbeTorUiState

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun GalbeTorViewModel.setSollaLin(value: MealNotificationShiftTime) {
    val setSollaLinUseCase = setSollaLinUseCase
    // Saved on the preferences IO dispatcher. The UI state changes only after the save returns
    // without error.
    withContext(setSollaLinUseCase.userPreferences.io()) {
        sollalin.setSollaLin(setSollaLinUseCase, value)
    }
    // Retries until no concurrent update replaced the state in between; the summary is reloaded each time.
    do {
        val current = uiState.value
        val timeSummary = formatMealNotificationTimeSummaryUseCase.invoke()
    } while (!uiState.compareAndSet(
        current,
        current.copy(
            sollaLin = GalbeTorUiState.Preference.DefaultSollaLin(value),
            mealNotificationTimeSummary = timeSummary,
        )
    ))
    // Here the refresh comes after the state update, unlike the liquid container setter.
    refreshPreferences()
    // toMinutes truncates the millis to whole minutes, so 90,000 ms is tracked as 1.
    trackSettingChange(
        "meal_plan_change_schedule",
        TimeUnit.MILLISECONDS.toMinutes(value.millis),
        SettingChangeSource.MEAL_PLAN_CHANGE_SCHEDULE,
    )
}
