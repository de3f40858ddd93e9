/*
 * Builds a new physical activity log from the form and stores it. The form's weight and calories
 * are first converted into meters and kilocalories through the form's units. The log is then
 * written through createLogUseCase on the IO dispatcher. After that, the UI state gets a CREATED
 * event and an analytics event is logged.
 */
package physicalactivity.viewmodel

import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.enums.UnitOfMeasurement
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.search.ui.ActivityLogUiState
import ui.event.UiEvent

internal suspend fun ActivityLogViewModel.createPhysicalActivityLog() {
    val physicalActivity =
        formState.activityDetail?.physicalActivity ?: return
    val factor = formState.selectedDate
    // Non-null asserted: save launches this only when durationMinutes is above zero, so a null
    // here would throw.
    val timeSpent = formState.durationMinutes!!

    val weight = formState.weight?.let { weightValue ->
        formState.weightUnit?.convert(weightValue.toFloat(), UnitOfMeasurement.METER)?.toInt()
    }

    val caloriesBurned = formState.calories?.let { caloriesValue ->
        formState.activityUnit?.convert(caloriesValue.toDouble(), UnitOfMeasurement.KILOCALORIE)
            ?.toInt()
    }
    withContext(nameRepository.dispatcherProvider.io()) {
        createLogUseCase(
            physicalActivity,
            timeSpent,
            factor,
            weight,
            caloriesBurned
        )
    }
    uiStateFlow.update { it.copy(event = UiEvent(ActivityLogUiState.Status.CREATED)) }
    eventLogger.logEvent(
        "click_submit_add_physical_activity",
        EventPropertiesWithoutValue(
            category = "physical_activity",
            label = "patient_physical_activity"
        )
    )
}
