/*
 * Suspends until observeDistanceUnits() emits; its error is rethrown, and the cast needs
 * UnitOfMeasurementManagerImpl.
 */
package app.consent4

import kotlinx.coroutines.rx3.await
import prefs.UnitOfMeasurementManagerImpl

internal suspend fun GalbeTorViewModel.loadDistanceUnit() =
    (unitOfMeasurementRepository as UnitOfMeasurementManagerImpl).observeDistanceUnits().await()
