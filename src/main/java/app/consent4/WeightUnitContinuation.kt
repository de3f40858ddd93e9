/*
 * Applies a chosen weight unit: it is stored in the repository and copied into the UI state as
 * WeightUnitOfMeasurement, then the view model refreshes and a "mass" setting event is tracked.
 */
package app.consent4

import analytics.events.AppSettingEvent
import app.consent.model.GalbeTorUiState
import co.torravel.mivemex.enums.UnitOfMeasurement
import kotlinx.coroutines.flow.update

suspend fun weightUnitContinuation(
    viewModel: GalbeTorViewModel,
    measurement: UnitOfMeasurement,
) {
    // Saved before the UI state update. The unit's code is the analytics value.
    viewModel.unitOfMeasurementRepository.setWeightUnit(measurement)
    viewModel._uiState.update { latestState ->
        latestState.copy(
            weightUnitOfMeasurement = GalbeTorUiState.PreferenceState.WeightUnitOfMeasurement(
                measurement
            )
        )
    }
    viewModel.refresh()
    viewModel.trackSettingChange("mass", measurement.code, AppSettingEvent.Type.MASS)
}
