/*
 * Stores the chosen volume unit under the key observeVolumeUnits reads, through the manager's
 * setUnit.
 */
package prefs

import co.torravel.mivemex.enums.UnitOfMeasurement

suspend fun setVolumeUnitSuspend(
    manager: UnitOfMeasurementManagerImpl,
    unitOfMeasurement: UnitOfMeasurement
) {
    manager.setUnit("notification_preference_unit_of_measurement_volume", unitOfMeasurement)
}
