/*
 * Maps LITER to MILLILITER and passes every other unit through unchanged, for use as an Rx map
 * function.
 */
package liquidcontainer

import co.torravel.mivemex.enums.UnitOfMeasurement
import io.reactivex.rxjava3.functions.Function

internal object VolumeUnitNormalizer : Function<UnitOfMeasurement, UnitOfMeasurement> {

  override fun apply(unitOfMeasurement: UnitOfMeasurement): UnitOfMeasurement =
      unitOfMeasurement.takeIf { it != UnitOfMeasurement.LITER } ?: UnitOfMeasurement.MILLILITER
}
