/*
 * Stores the chosen distance unit under the key observeDistanceUnits reads, through the manager's
 * setUnit.
 */
package prefs

import co.torravel.mivemex.enums.UnitOfMeasurement

suspend fun setDistanceUnitSuspend(
    manager: UnitOfMeasurementManagerImpl,
    unitOfMeasurement: UnitOfMeasurement
) {
    manager.setUnit("notification_preference_unit_of_measurement_distance", unitOfMeasurement)
}
