/*
 * Stores the chosen length unit under the height key observeLengthUnits reads, through the
 * manager's setUnit.
 */
package prefs

import co.torravel.mivemex.enums.UnitOfMeasurement

suspend fun setLengthUnitSuspend(
    manager: UnitOfMeasurementManagerImpl,
    unitOfMeasurement: UnitOfMeasurement
) {
    manager.setUnit("notification_preference_unit_of_measurement_height", unitOfMeasurement)
}
