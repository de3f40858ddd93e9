/*
 * Suspends until weightFlow yields a unit and returns that unit.
 */
package physicalactivity.viewmodel

import co.torravel.mivemex.enums.UnitOfMeasurement
import kotlinx.coroutines.rx3.await

internal suspend fun ActivityLogViewModel.loadPhysicalActivityUnitsFetch(): UnitOfMeasurement {
    return weightFlow.await()
}
