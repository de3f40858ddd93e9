/*
 * Applies a distance-unit change: stores it in the unit repository, shows it in the screen state,
 * starts a refresh, then logs a distance event.
 */
package app.consent4

import analytics.events.AppSettingEvent
import app.consent.model.GalbeTorUiState
import co.torravel.mivemex.enums.UnitOfMeasurement
import kotlinx.coroutines.flow.update

class SetDistanceUnitCoroutine(private val viewModel: GalbeTorViewModel, private val measurement: UnitOfMeasurement) {
    suspend operator fun invoke() {
        viewModel.unitOfMeasurementRepository.setDistanceUnit(measurement)
        viewModel._uiState.update { it.copy(distanceUnitOfMeasurement = GalbeTorUiState.PreferenceState.DistanceUnitOfMeasurement(measurement)) }
        // refresh does not reload units, so the value written above stays in the state.
        viewModel.refresh()
        // Tracked after the state update, with the unit's numeric code as the event value.
        viewModel.trackSettingChange("distance", measurement.code, AppSettingEvent.Type.DISTANCE)
    }
}
