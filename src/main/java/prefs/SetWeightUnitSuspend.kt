/*
 * Stores the chosen weight unit under the key observeWeightUnits reads, through the manager's
 * setUnit.
 */
package prefs

import co.torravel.mivemex.enums.UnitOfMeasurement

suspend fun setWeightUnitSuspend(
    manager: UnitOfMeasurementManagerImpl,
    unitOfMeasurement: UnitOfMeasurement
) {
    manager.setUnit("notification_preference_unit_of_measurement_weight", unitOfMeasurement)
}
