/*
 * Saves a new volume unit, then writes it into the UI state together with a freshly loaded
 * liquid-container summary, refreshes and reports the change to analytics. The save runs on the
 * repository logger's io() context and must finish before the state is touched.
 */
package app.consent4

import kotlinx.coroutines.rx3.await
import analytics.events.AppSettingEvent
import co.torravel.mivemex.enums.UnitOfMeasurement
import kotlinx.coroutines.withContext
import prefs.UnitOfMeasurementManagerImpl
import prefs.setVolumeUnitSuspend
import app.consent.model.GalbeTorUiState

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun GalbeTorViewModel.setVolumeUnit(value: UnitOfMeasurement) {
    val repository = unitOfMeasurementRepository as UnitOfMeasurementManagerImpl
    withContext(repository.logger.io()) {
        setVolumeUnitSuspend(repository, value)
    }
    // Retries until no concurrent update replaced the state in between; the summary is reloaded each time.
    do {
        val current = _uiState.value
    } while (!_uiState.compareAndSet(
        current,
        current.copy(
            volumeUnitOfMeasurement = GalbeTorUiState.PreferenceState.VolumeUnitOfMeasurement(value),
            liquidContainerTypeSummary = liquidContainerVolumeLabelProvider.getVolumeLabel().await(),
        )
    ))
    refresh()
    trackSettingChange(
        "volume",
        value.code,
        AppSettingEvent.Type.VOLUME,
    )
}
