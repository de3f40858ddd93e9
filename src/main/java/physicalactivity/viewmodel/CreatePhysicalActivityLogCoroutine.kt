package physicalactivity.viewmodel

import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.enums.UnitOfMeasurement
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import state.ActivityLogUiState
import ui.event.UiEvent

internal suspend fun PhysicalActivityRecordViewModel.createPhysicalActivityLog() {
    val physicalActivity =
        formState.activityDetail?.physicalActivity ?: return
    val factor = formState.lastUpdated
    // save() launches this only when durationMinutes is above zero, so the assertion holds on that
    // path.
    val timeSpent = formState.durationMinutes!!

    val weight = formState.weight?.let { weightValue ->
        formState.weightUnit?.convert(weightValue.toFloat(), UnitOfMeasurement.METER)?.toInt()
    }

    val caloriesBurned = formState.calories?.let { caloriesValue ->
        formState.activityUnit?.convert(caloriesValue.toDouble(), UnitOfMeasurement.KILOCALORIE)
            ?.toInt()
    }
    withContext(activityRepository.dispatchers.io()) {
        createLog(
            activityRepository,
            physicalActivity,
            timeSpent,
            factor,
            weight,
            caloriesBurned
        )
    }
    // Reached only after createLog returns without throwing.
    uiStateFlow.update { it.copy(event = UiEvent.Factory.of(ActivityLogUiState.Status.CREATED)) }
    savedState.logEvent(
        "click_submit_add_physical_activity",
        EventPropertiesWithoutValue(
            object1 = "physical_activity",
            object2 = "patient_physical_activity"
        )
    )
}
