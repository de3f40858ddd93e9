package prefs

import app.preferences.edit
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.enums.UnitOfMeasurementType
import app.attachment.download.BackgroundTask
import app.patient2.ShoppingListCallable
import datasource.PreferenceCallable
import privavex.mapping.WaterIntakeTask
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class UnitOfMeasurementManagerImpl(
    logger: ServiceProviderImpl,
    private val preferences: PreferencesStore) : UnitOfMeasurementManager {

    private val logger: ServiceProvider = logger

    /**
     * Preference reads run on the io scheduler when subscribed, not on the caller's thread.
     */
    override fun observeWeightUnits(): Single<UnitOfMeasurement> =
        Single.fromCallable(BackgroundTask(this, 2)).subscribeOn(Schedulers.io())
            .cast(UnitOfMeasurement::class.java)

    override fun observeEnergyUnits(): Single<UnitOfMeasurement> =
        Single.fromCallable(ShoppingListCallable(this, 2)).subscribeOn(Schedulers.io())
            .cast(UnitOfMeasurement::class.java)

    override fun observeLengthUnits(): Single<UnitOfMeasurement> =
        Single.fromCallable(PreferenceCallable(this, 3)).subscribeOn(Schedulers.io())
            .cast(UnitOfMeasurement::class.java)

    override fun observeDistanceUnits(): Single<UnitOfMeasurement> =
        Single.fromCallable(app.tasks3.BackgroundTask(this, 3)).subscribeOn(Schedulers.io())
            .cast(UnitOfMeasurement::class.java)

    /**
     * Unit types without a stored preference emit the measurement's own unit unchanged.
     */
    fun observeUnit(measurementType: MeasurementType): Single<UnitOfMeasurement> =
        when (measurementType.unitType) {
            UnitOfMeasurementType.WEIGHT -> observeWeightUnits()
            UnitOfMeasurementType.ENERGY -> observeEnergyUnits()
            UnitOfMeasurementType.VOLUME -> observeVolumeUnits()
            UnitOfMeasurementType.LENGTH -> observeDistanceUnits()
            UnitOfMeasurementType.HEIGHT -> observeLengthUnits()
            else -> Single.just(measurementType.unit)
        }

    override fun observeVolumeUnits(): Single<UnitOfMeasurement> =
        Single.fromCallable(WaterIntakeTask(this, 4)).subscribeOn(Schedulers.io())
            .cast(UnitOfMeasurement::class.java)

    override suspend fun setWeightUnit(unitOfMeasurement: UnitOfMeasurement) =
        setWeightUnitSuspend(this, unitOfMeasurement)

    override suspend fun setDistanceUnit(unitOfMeasurement: UnitOfMeasurement) =
        setDistanceUnitSuspend(this, unitOfMeasurement)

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
        UnitOfMeasurement.fromCode(preferences.getInt(key, unitOfMeasurement.code)) ?: unitOfMeasurement
}
