package app.consent4

import kotlinx.coroutines.rx3.await
import analytics.SettingChangedEvent.SettingChangeSource
import co.torravel.mivemex.enums.LiquidContainerType
import kotlinx.coroutines.withContext
import app.consent.model.GalbeTorUiState
import water.WaterIntakeRepositoryImpl

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun GalbeTorViewModel.setLiquidContainerType(value: LiquidContainerType) {
    val setLiquidContainerTypeUseCase = setLiquidContainerTypeUseCase
    // Saved on the settings IO dispatcher. A failure skips the refresh, state update, tracking and
    // notification.
    withContext(setLiquidContainerTypeUseCase.settings.io()) {
        liquidcontainer.setLiquidContainerType(setLiquidContainerTypeUseCase, value)
    }
    // Here the refresh happens before the state update, unlike most setters in this package.
    refreshPreferences()
    // Retries until no concurrent update replaced the state in between; the summary is reloaded each time.
    do {
        val current = uiState.value
    } while (!uiState.compareAndSet(
        current,
        current.copy(
            defaultLiquidContainer = GalbeTorUiState.Preference.DefaultLiquidContainerType(value),
            waterSummary = formatWaterSummaryUseCase.invoke().await(),
        )
    ))
    // The tracked value is the container volume in millilitres. Water intake listeners are
    // notified only after tracking.
    trackSettingChange(
        "water_default_container",
        value.volumeMl,
        SettingChangeSource.WATER_CHANGE_CONTAINER,
    )
    (waterIntakeRepository as WaterIntakeRepositoryImpl).changeNotifier().notifyChange()
}
