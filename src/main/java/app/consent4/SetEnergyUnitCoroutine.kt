/*
 * Saves a new energy unit, then writes it into the view model's UI state, refreshes and reports
 * the change to analytics. The save runs on the repository logger's io() context and must finish
 * first. If it throws, the state update, refresh and tracking are skipped.
 */
package app.consent4

import analytics.events.AppSettingEvent
import co.torravel.mivemex.enums.UnitOfMeasurement
import kotlinx.coroutines.withContext
import prefs.UnitOfMeasurementManagerImpl
import prefs.setEnergyUnitSuspend
import app.consent.model.GalbeTorUiState

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun GalbeTorViewModel.setEnergyUnit(value: UnitOfMeasurement) {
    // Throws ClassCastException if the repository is any other implementation.
    val repository = unitOfMeasurementRepository as UnitOfMeasurementManagerImpl
    withContext(repository.logger.io()) {
        setEnergyUnitSuspend(repository, value)
    }
    // Retries until no concurrent update replaced the state in between.
    do {
        val current = _uiState.value
    } while (!_uiState.compareAndSet(
        current,
        current.copy(
            energyUnitOfMeasurement = GalbeTorUiState.PreferenceState.EnergyUnitOfMeasurement(value),
        )
    ))
    refresh()
    trackSettingChange(
        "energy",
        value.code,
        AppSettingEvent.Type.ENERGY,
    )
}
