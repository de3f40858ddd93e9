/*
 * Saves an edited physical activity log entry from the view model's form state: it builds an
 * updated copy of the log, runs the update use case on the IO dispatcher, then posts an UPDATED UI
 * event and logs an analytics event.
 */
package physicalactivity.viewmodel

import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.enums.UnitOfMeasurement
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.search.ui.ActivityLogUiState
import ui.event.UiEvent

class UpdatePhysicalActivityLogAction(
    private val viewModel: ActivityLogViewModel
) {

    suspend operator fun invoke(){
        val useCase = this.viewModel.updateLogUseCase
        val formState = viewModel.formState
        // Throws when the form holds no log item; the duration read below throws the same way when
        // it is missing.
        val log = formState.logItem!!
        val activity = formState.activityDetail
        val physicalActivity = activity?.physicalActivity
        // Without an activity code the action returns before saving, posting or logging anything.
        val code = physicalActivity?.code ?: return
        val date = formState.selectedDate
        val duration = formState.durationMinutes!!
        val newWeight = formState.weight
            ?.let { formState.weightUnit?.convert(it.toFloat(), UnitOfMeasurement.METER)?.toInt() }
        // Stays null when either calories or activityUnit is null, so the saved copy then carries
        // a null energyInKCal.
        val newCalories = formState.calories
            ?.let { formState.activityUnit?.convert(it.toDouble(), UnitOfMeasurement.KILOCALORIE)?.toInt() }
        val updatedLog = log.copy(
            date = date,
            durationInMinutes = duration,
            physicalActivityCode = code,
            energyInKCal = newCalories,
            distanceInMeters = newWeight
        )
        // If the use case throws, the UPDATED event and the analytics call below are skipped.
        withContext(viewModel.nameRepository.dispatcherProvider.io()) { useCase(updatedLog) }
        viewModel.uiStateFlow.update {
            it.copy(event = UiEvent(ActivityLogUiState.Status.UPDATED))
        }
        val eventProperties = EventPropertiesWithoutValue(
            category = "physical_activity",
            label = "patient_physical_activity"
        )
        this.viewModel.eventLogger.logEvent(
            "click_submit_edit_physical_activity",
            eventProperties
        )
    }
}
