/*
 * Saves a new water-intake notification window and schedule flag, then updates the UI state,
 * refreshes and reports each part to analytics. The scheduler call is awaited first, so the
 * summary text and the state copy both describe a range that has been stored.
 */
package app.consent4

import analytics.events.AppSettingEvent
import app.consent.model.GalbeTorUiState
import java.time.LocalTime
import java.time.temporal.ChronoField
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

suspend fun waterIntervalRangeContinuation(
    viewModel: GalbeTorViewModel,
    startTime: LocalTime,
    endTime: LocalTime,
    scheduleEnabled: Boolean,
) {
    viewModel.waterIntakeScheduler
        .observeSchedule(
            startTime = startTime,
            endTime = endTime,
            followsMealPlan = scheduleEnabled
        ).await()
    // The range's text is read once the range is stored.
    val intervalRangeNotificationDescription = WaterIntakeRangeSummaryLoader(viewModel)()

    // The summary and the range preference are set in one update, so the UI never sees one without
    // the other.
    viewModel._uiState.update { latestState ->
        val intervalRange = GalbeTorUiState.PreferenceState.WaterIntakeNotificationsIntervalRange(
            startTime = startTime, endTime = endTime, followMealPlan = scheduleEnabled
        )
        latestState.copy(
            waterIntakeNotificationsRangeSummary = intervalRangeNotificationDescription,
            waterIntakeNotificationRangePreference = intervalRange
        )
    }
    viewModel.refresh()
    // Times are reported as minutes since midnight: 07:30 gives 450 and 22:00 gives 1320.
    viewModel.trackSettingChange(
        "water_change_beginning_date",
        startTime.get(ChronoField.MINUTE_OF_DAY),
        AppSettingEvent.Type.WATER_CHANGE_BEGINNING_DATE
    )
    viewModel.trackSettingChange(
        "water_change_end_date",
        endTime.get(ChronoField.MINUTE_OF_DAY),
        AppSettingEvent.Type.WATER_CHANGE_END_DATE
    )
    // The schedule flag is sent as 1 when it is on and 0 when it is off, under the same event
    // type.
    if (scheduleEnabled) {
        viewModel.trackSettingChange(
            "water_change_schedule",
            1,
            AppSettingEvent.Type.WATER_CHANGE_SCHEDULE
        )
    } else {
        viewModel.trackSettingChange(
            "water_change_schedule",
            0,
            AppSettingEvent.Type.WATER_CHANGE_SCHEDULE
        )
    }
    // User properties are queued for sync only after all three events have been tracked.
    viewModel.syncScheduler.setAnalyticsUserProperties().enqueue()
}
