/*
 * Keeps the user's chosen unit for each measurement kind in a preferences store, as the unit's
 * integer code under a fixed key. Each observe method defers its read to subscription on the io
 * scheduler. When nothing usable is stored, it falls back to a default picked from the current
 * default locale. observeUnit routes a measurement type to the matching reader, and the setters go
 * through top-level suspend functions back into setUnit.
 */
package prefs

import app.preferences.edit
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.enums.UnitOfMeasurementType
import app.units.MeasurementFormatter
import java.util.Locale
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class UnitOfMeasurementManagerImpl(
    logger: ServiceProviderImpl,
    private val preferences: PreferencesStore) : UnitOfMeasurementManager {

    internal val logger: ServiceProvider = logger

    override fun observeWeightUnits(): Single<UnitOfMeasurement> =
        Single.fromCallable {
            // The default is derived from the default locale at call time, so it follows locale
            // changes between calls.
            getUnit("notification_preference_unit_of_measurement_weight", MeasurementFormatter.fromLocale(Locale.getDefault()))
        }.subscribeOn(Schedulers.io())

    override fun observeEnergyUnits(): Single<UnitOfMeasurement> =
        Single.fromCallable {
            val upperCase = Locale.getDefault().country.uppercase(Locale.ROOT)
            // Only the AU country code gets KILOJOULE as the default; every other country gets
            // KILOCALORIE.
            getUnit("notification_preference_unit_of_measurement_energy", if (upperCase == "AU") UnitOfMeasurement.KILOJOULE else UnitOfMeasurement.KILOCALORIE)
        }.subscribeOn(Schedulers.io())

    override fun observeLengthUnits(): Single<UnitOfMeasurement> =
        Single.fromCallable {
            getUnit("notification_preference_unit_of_measurement_height", MeasurementFormatter.defaultUnit(Locale.getDefault()))
        }.subscribeOn(Schedulers.io())

    /**
     * MILE is the default only for a locale equal to Locale.US, or for country LR or MM. For
     * example, es_US has country US but is not Locale.US, so it gets KILOMETER.
     */
    override fun observeDistanceUnits(): Single<UnitOfMeasurement> =
        Single.fromCallable {
            val locale = Locale.getDefault()
            val country = locale.country.uppercase(Locale.ROOT)
            getUnit("notification_preference_unit_of_measurement_distance",
                if (locale == Locale.US || country == "LR" || country == "MM") UnitOfMeasurement.MILE else UnitOfMeasurement.KILOMETER)
        }.subscribeOn(Schedulers.io())

    /**
     * LENGTH reads the distance key and HEIGHT reads the height key. Any other unit type returns
     * the type's own fixed unit without touching preferences.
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
        Single.fromCallable {
            val locale = Locale.getDefault()
            // Fluid ounces is the default only when the locale equals Locale.US or Locale.UK
            // exactly. Any other locale, such as en_AU or a language-only "en", defaults to
            // LITER.
            getUnit("notification_preference_unit_of_measurement_volume",
                if (locale == Locale.US || locale == Locale.UK) UnitOfMeasurement.FLUID_OUNCE else UnitOfMeasurement.LITER)
        }.subscribeOn(Schedulers.io())

    override suspend fun setWeightUnit(unitOfMeasurement: UnitOfMeasurement) =
        setWeightUnitSuspend(this, unitOfMeasurement)

    override suspend fun setDistanceUnit(unitOfMeasurement: UnitOfMeasurement) =
        setDistanceUnitSuspend(this, unitOfMeasurement)

    /**
     * Only the code is stored, so changing a unit's code would make earlier stored values decode
     * as another unit or fall back to the default.
     */
    fun setUnit(key: String, unitOfMeasurement: UnitOfMeasurement) {
        preferences.edit {
            putInt(key, unitOfMeasurement.code)
        }
    }
    /**
     * A missing key yields the default's own code. A stored code that fromCode does not recognise
     * yields null, which the elvis operator also replaces with the default.
     */
    fun getUnit(key: String, unitOfMeasurement: UnitOfMeasurement): UnitOfMeasurement =
        UnitOfMeasurement.fromCode(preferences.getInt(key, unitOfMeasurement.code)) ?: unitOfMeasurement
}
