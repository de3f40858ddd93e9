/*
 * Stores the chosen energy unit under the key observeEnergyUnits reads, through the manager's
 * setUnit.
 */
package prefs

import co.torravel.mivemex.enums.UnitOfMeasurement

suspend fun setEnergyUnitSuspend(
    manager: UnitOfMeasurementManagerImpl,
    unitOfMeasurement: UnitOfMeasurement
) {
    manager.setUnit("notification_preference_unit_of_measurement_energy", unitOfMeasurement)
}
