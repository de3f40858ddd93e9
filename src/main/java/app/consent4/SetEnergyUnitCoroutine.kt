package app.consent4

import analytics.SettingChangedEvent.SettingChangeSource
import co.torravel.mivemex.enums.UnitOfMeasurement
import kotlinx.coroutines.withContext
import prefs.UnitOfMeasurementManagerImpl
import prefs.setEnergyUnitSuspend
import app.consent.model.GalbeTorUiState

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun GalbeTorViewModel.setEnergyUnit(value: UnitOfMeasurement) {
    // Throws ClassCastException unless the repository is the concrete manager implementation.
    val repository = unitOfMeasurementRepository as UnitOfMeasurementManagerImpl
    // The write runs on the IO dispatcher. If it throws, the state update, refresh and tracking
    // below never run.
    withContext(repository.dispatchers.io()) {
        setEnergyUnitSuspend(repository, value)
    }
    // Retries until no concurrent update replaced the state in between.
    do {
        val current = uiState.value
    } while (!uiState.compareAndSet(
        current,
        current.copy(
            energyUnit = GalbeTorUiState.Preference.EnergyUnitOfMeasurement(value),
        )
    ))
    refreshPreferences()
    trackSettingChange(
        "energy",
        value.id,
        SettingChangeSource.ENERGY,
    )
}
