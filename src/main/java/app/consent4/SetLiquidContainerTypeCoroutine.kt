package app.consent4

import kotlinx.coroutines.rx3.await
import analytics.events.AppSettingEvent
import co.torravel.mivemex.enums.LiquidContainerType
import kotlinx.coroutines.withContext
import app.consent.model.GalbeTorUiState

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun GalbeTorViewModel.setLiquidContainerType(value: LiquidContainerType) {
    val setLiquidContainerTypeUseCase = setLiquidContainerTypeUseCase
    // Saved on the settings IO dispatcher. A failure skips the refresh, state update, tracking and
    // notification.
    withContext(setLiquidContainerTypeUseCase.settings.io()) {
        liquidcontainer.setLiquidContainerTypeInvokeContinuation(setLiquidContainerTypeUseCase, value)
    }
    // Here the refresh happens before the state update, unlike most setters in this package.
    refresh()
    // Retries until no concurrent update replaced the state in between; the summary is reloaded each time.
    do {
        val current = _uiState.value
    } while (!_uiState.compareAndSet(
        current,
        current.copy(
            liquidContainerType = GalbeTorUiState.PreferenceState.DefaultLiquidContainerType(value),
            liquidContainerTypeSummary = liquidContainerVolumeLabelProvider.getVolumeLabel().await(),
        )
    ))
    // The tracked value is the container volume in millilitres.
    trackSettingChange(
        "water_default_container",
        value.volumeMl,
        AppSettingEvent.Type.WATER_CHANGE_CONTAINER,
    )
}
