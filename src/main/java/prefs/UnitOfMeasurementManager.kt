package prefs

import co.torravel.mivemex.enums.UnitOfMeasurement
import io.reactivex.rxjava3.core.Single

/**
 * The units the user picked for each quantity; each read falls back to the locale's usual unit
 * while nothing is stored.
 */
interface UnitOfMeasurementManager {

    fun observeWeightUnits(): Single<UnitOfMeasurement>

    /** The unit of body lengths: height and circumferences. */
    fun observeLengthUnits(): Single<UnitOfMeasurement>

    fun observeDistanceUnits(): Single<UnitOfMeasurement>

    fun observeVolumeUnits(): Single<UnitOfMeasurement>

    fun observeEnergyUnits(): Single<UnitOfMeasurement>

    suspend fun setWeightUnit(unitOfMeasurement: UnitOfMeasurement)

    suspend fun setDistanceUnit(unitOfMeasurement: UnitOfMeasurement)
}
