package physicalactivity.viewmodel

import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.enums.UnitOfMeasurement
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import physicalactivity.usecase.UpdateLogSuspendLambda

class UpdatePhysicalActivityLogAction(
    private val viewModel: PhysicalActivityRecordViewModel
) {

    /**
     * Stops without saving, emitting an event or logging if no activity code is set. A null
     * logItem or durationMinutes throws instead.
     */
    suspend operator fun invoke(){
        val useCase = this.viewModel.profileRepository
        val formState = viewModel.formState
        val log = formState.logItem!!
        val activity = formState.activityDetail
        val physicalActivity = activity?.physicalActivity
        val code = physicalActivity?.code ?: return
        val date = formState.lastUpdated
        val duration = formState.durationMinutes!!
        // A missing value or unit leaves this field null in the saved log.
        val newWeight = formState.weight
            ?.let { formState.weightUnit?.convert(it.toFloat(), UnitOfMeasurement.METER)?.toInt() }
        val newCalories = formState.calories
            ?.let { formState.activityUnit?.convert(it.toDouble(), UnitOfMeasurement.KILOCALORIE)?.toInt() }
        val updatedLog = log.copy(
            datePerformed = date,
            durationMinutes = duration,
            physicalActivityCode = code,
            calories = newCalories,
            weightMeters = newWeight
        )
        // The save runs on the IO dispatcher. The UI event and analytics follow only if it returns
        // without throwing.
        withContext(useCase.dispatchers.io(), UpdateLogSuspendLambda(useCase, updatedLog, null))
        viewModel.uiStateFlow.update {
            it.copy(event = UiEvent.fromUpdateStatus(UpdateStatus.UPDATED))
        }
        val eventProperties = EventPropertiesWithoutValue(
            category = "physical_activity",
            type = "patient_physical_activity"
        )
        this.viewModel.savedState.logEvent(
            "click_submit_edit_physical_activity",
            eventProperties
        )
    }
}
