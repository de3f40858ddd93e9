package app.consent4

import kotlinx.coroutines.rx2.await
import prefs.UnitOfMeasurementManagerImpl

/**
 * Same cast rule as distance units; suspends until the energy source emits.
 */
private suspend fun GalbeTorViewModel.loadEnergyUnit() =
    (unitOfMeasurementRepository as UnitOfMeasurementManagerImpl).observeEnergyUnits().await()
