package prefs

import app.preferences.edit
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.enums.UnitOfMeasurementType
import datasource.PreferenceCallable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class UnitOfMeasurementManagerImpl(
    logger: ServiceProviderImpl,
    private val preferences: PreferencesStore) : UnitOfMeasurementManager {

    private val logger: ServiceProvider = logger

    /**
     * Preference reads run on the io scheduler when subscribed, not on the caller's thread.
     */
    fun observeMassUnits(): Single<UnitOfMeasurement> =
        Single.fromCallable(WeightTask(this, 3)).subscribeOn(Schedulers.io())

    fun observeEnergyUnits(): Single<UnitOfMeasurement> =
        Single.fromCallable(EnergyTask(this, 2)).subscribeOn(Schedulers.io())

    /**
     * Unit types without a stored preference emit the measurement's own unit unchanged.
     */
    fun observeUnit(measurementType: MeasurementType): Single<UnitOfMeasurement> =
        when (measurementType.unitType) {
            UnitOfMeasurementType.WEIGHT -> observeMassUnits()
            UnitOfMeasurementType.ENERGY -> observeEnergyUnits()
            UnitOfMeasurementType.VOLUME -> observeVolumeUnits()
            UnitOfMeasurementType.LENGTH -> Single.fromCallable(DistanceTask(this, 2)).subscribeOn(Schedulers.io())
            UnitOfMeasurementType.TIME -> Single.fromCallable(PreferenceCallable(this, 3)).subscribeOn(Schedulers.io())
            else -> Single.just(measurementType.unit)
        }

    fun observeVolumeUnits(): Single<UnitOfMeasurement> =
        Single.fromCallable<UnitOfMeasurement>(VolumeTask(this, 4)).subscribeOn(Schedulers.io())

    /**
     * Stores the unit's code, not its name, so getUnit resolves it by code.
     */
    fun setUnit(key: String, unitOfMeasurement: UnitOfMeasurement) {
        preferences.edit {
            putInt(key, unitOfMeasurement.code)
        }
    }
    /**
     * Falls back to the given default when the key is unset or the stored code matches no unit.
     */
    fun getUnit(key: String, unitOfMeasurement: UnitOfMeasurement): UnitOfMeasurement =
        UnitOfMeasurement.enumValueWithCode(preferences.getInt(key, unitOfMeasurement.code)) ?: unitOfMeasurement
}
