/*
 * Suspends until observeEnergyUnits() emits; its error is rethrown, and the cast needs
 * UnitOfMeasurementManagerImpl.
 */
package app.consent4

import kotlinx.coroutines.rx3.await
import prefs.UnitOfMeasurementManagerImpl

internal suspend fun GalbeTorViewModel.loadEnergyUnit() =
    (unitOfMeasurementRepository as UnitOfMeasurementManagerImpl).observeEnergyUnits().await()
