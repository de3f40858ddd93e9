/*
 * Reads the patient's units and latest measurement and pushes the units into the UI state and then
 * into the form. Data binding is notified only for a unit that actually changed.
 */
package physicalactivity.viewmodel

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull

internal suspend fun ActivityLogViewModel.loadPatientUnitOfMeasurements() {
    val weightUnit = weightFlow.await()
    val distanceUnit = unitFlow.await()
    // This is null when the source emits nothing, and in that case bodyWeight is cleared below.
    val scopes = weightsFlow.awaitSingleOrNull()

    uiStateFlow.update { state ->
        state.copy(
            weightUnit = distanceUnit,
            activityUnit = weightUnit
        )
    }

    formState.let { formState ->
        if (formState.activityUnit != weightUnit) {
            formState.activityUnit = weightUnit
            // binding id of activityUnit
            formState.notifyPropertyChanged(8)
        }
        if (formState.weightUnit != distanceUnit) {
            formState.weightUnit = distanceUnit
            // binding id of weightUnit
            formState.notifyPropertyChanged(6)
        }

        formState.bodyWeight = scopes
    }
}
