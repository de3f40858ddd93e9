/*
 * Keeps the form state for recording one physical activity and estimates calories burned from
 * duration, body weight and the activity's MET value. RecordFormState is a data-binding observable
 * whose text setters parse user input into numbers. setDuration, updateCalories and refreshLocale
 * write numbers back as text. observeWeightAndUnit feeds the form from the cached last weight
 * measurement and a unit preference stream, then re-applies a duration so calories are recomputed.
 */
package co.torravel.mivemex.physicalactivity.ui.viewmodel

import analytics.events2.AnalyticsTracker

import androidx.core.util.Pair
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData

import co.torravel.mivemex.base.BaseViewModel
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.physicalactivity.PhysicalActivity

import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers

import java.time.LocalDateTime

import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.ceil
import kotlin.math.floor

import measurements.MeasurementRepository

import navigation.AppNavigator
import navigation.Navigator

import recorddata.DefaultPhysicalActivityRecordRepository
import recorddata.PhysicalActivityRecordRepository

import recordmodel.PhysicalActivityRecord

import resource.Resource

import settings.DefaultSettingsRepository
import settings.SettingsRepository

import units.UnitPreferences

import usecase.EnergyStore
import usecase.WeightUseCase

import weight.WeightMeasurement

class PhysicalActivityRecordViewModel(
    recordRepository: DefaultPhysicalActivityRecordRepository,
    settingsRepository: DefaultSettingsRepository,
    unitPreferences: UnitPreferences,
    lastMeasurementRepository: MeasurementRepository,
    measurementRepository: AppNavigator,
    private val energyStore: EnergyStore,
    private val weightUseCase: WeightUseCase,
    private val mivemexAnalytics: AnalyticsTracker
) : BaseViewModel() {

    private val recordRepository: PhysicalActivityRecordRepository = recordRepository
    private val settingsRepository: SettingsRepository = settingsRepository
    private val measurementRepository: Navigator = measurementRepository

    val weightUnitLiveData = MutableLiveData<UnitOfMeasurement>()
    val energyUnitLiveData = MutableLiveData<UnitOfMeasurement>()

    val recordLiveData = MutableLiveData<Resource<PhysicalActivityRecord>>()
    val recordUpdateLiveData = MutableLiveData<Resource<PhysicalActivityRecord>>()

    val errorLiveData = MutableLiveData<Resource<Throwable>>()
    val timestampLiveData = MutableLiveData<Resource<Long>>()

    val loadingLiveData = MutableLiveData<Resource<Boolean>>()
    val stateLiveData = MutableLiveData<PhysicalActivity>()

    private val weightStateFlow = unitPreferences.energyUnitChanges()
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())

    val energyUnitFlow = unitPreferences.weightUnitChanges()
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())

    var isDirty: Boolean = false

    /**
     * zipWith pairs items by position, so a new pair arrives only when both streams have emitted
     * another item.
     */
    fun observeWeightAndUnit(min: Int) {
        lastWeightObservable.toObservable().zipWith(weightStateFlow, WeightUnitPairer.instance)
            .subscribe {
                formState.run {
                    val updatedUnit = it.first
                    val updatedWeight = it.second

                    // Bindings are notified only when the unit actually differs from the current
                    // one.
                    if (this.energyUnit != updatedUnit) {
                        energyUnit = updatedUnit
                        notifyPropertyChanged(8)
                    }

                    lastWeightMeasurement = updatedWeight
                    // Passing true makes setDuration recompute calories with the new weight and
                    // unit for the caller's duration.
                    setDuration(min, true)
                }
            }
            .track()
    }

    /**
     * Stateless, so one shared instance serves every subscription. Notification.value is null for
     * error or completion notifications, which is why the weight side is nullable.
     */
    class WeightUnitPairer private constructor() :
        BiFunction<Notification<WeightMeasurement>, UnitOfMeasurement, Pair<UnitOfMeasurement, WeightMeasurement?>> {
        override fun apply(
            lastWeightMeasurement: Notification<WeightMeasurement>,
            energyUnit: UnitOfMeasurement
        ): Pair<UnitOfMeasurement, WeightMeasurement?> = Pair(energyUnit, lastWeightMeasurement.value)

        companion object {
            val instance = WeightUnitPairer()
        }
    }

    /**
     * cache() keeps the first result and replays it to later subscribers, so repeated
     * observeWeightAndUnit calls do not re-run the query. subscribeOn moves the query to the io
     * scheduler.
     */
    private val lastWeightObservable =
        lastMeasurementRepository.lastMeasurement(type = MeasurementType.WEIGHT)
            .cache()
            .subscribeOn(Schedulers.io())

    val formState = RecordFormState()

    /**
     * Each text setter first compares against its current field. Writing text back from
     * setDuration or updateCalories therefore re-enters the setter, finds the same value and stops
     * there.
     */
    class RecordFormState : BaseObservable() {

        @Bindable
        var duration: Int? = null

        @Bindable
        var calories: Int? = null

        @Bindable
        var weight: Float? = null

        @Bindable
        var lastWeightMeasurement: WeightMeasurement? = null

        @Bindable
        var energyUnit: UnitOfMeasurement? = null

        @Bindable
        var weightUnit: UnitOfMeasurement? = null

        @Bindable
        var physicalActivity: PhysicalActivity? = null

        @Bindable
        var record: PhysicalActivityRecord? = null

        var createdAt: LocalDateTime = LocalDateTime.now()

        private var currentLocale: Locale = Locale.getDefault()
        private var numberFormat = NumberFormat.getNumberInstance(currentLocale)
            .apply {
                isGroupingUsed = false
            }
        // numberFormat formats output in the default locale, while rootNumberFormat parses input
        // in a fixed locale after commas become dots. Grouping is off in both, so 1500 is shown as
        // 1500 and not 1,500, which the parser would read as 1.5.
        private val rootNumberFormat = NumberFormat.getNumberInstance(Locale.ROOT)
            .apply {
                isGroupingUsed = false
            }

        @Bindable
        var durationText: String? = null
            set(text) {
                if (text != field) {
                    field = text
                    // Clearing the text clears duration; updateCalories then does nothing, because
                    // it needs a positive duration, so the old calories stay.
                    if (text.isNullOrBlank()) {
                        if (duration != null) {
                            duration = null
                            updateCalories()
                        }
                    } else {
                        val t = removeGrouping(text)
                        // NumberFormat.parse reads only a leading number and toInt truncates, so
                        // "30min" gives 30 and "12.7" gives 12. Text with no leading number keeps
                        // the previous duration.
                        val currentParsedDuration = try {
                            rootNumberFormat.parse(t)?.toInt()
                        } catch (e: ParseException) {
                            duration
                        }
                        // Only a changed, non-null value goes through setDuration, which also
                        // recomputes calories.
                        if (currentParsedDuration != duration) {
                            if (currentParsedDuration != null) {
                                setDuration(currentParsedDuration, true)
                            }
                        }
                    }
                    notifyPropertyChanged(7)
                }
            }

        @Bindable
        var caloriesText: String? = null
            set(text) {
                if (text != field) {
                    field = text
                    // Unlike duration, editing or clearing calories never triggers a
                    // recalculation; the typed value is kept as entered.
                    if (text.isNullOrBlank()) {
                        if (calories != null) {
                            calories = null
                        }
                    } else {
                        val t = removeGrouping(text)
                        // Same parse-or-keep rule as durationText: commas become dots, unparseable
                        // text leaves calories unchanged and decimals are truncated.
                        val currentParsedCalories = try {
                            rootNumberFormat.parse(t)?.toInt()
                        } catch (e: ParseException) {
                            calories
                        }
                        if (currentParsedCalories != calories) {
                            calories = currentParsedCalories
                        }
                    }
                    notifyPropertyChanged(8)
                }
            }

        @Bindable
        var weightText: String? = null
            set(text) {
                if (text != field) {
                    field = text
                    if (text.isNullOrBlank()) {
                        if (weight != null) {
                            weight = null
                        }
                    } else {
                        // Read as Float, so decimals survive: "72,5" becomes "72.5" and then 72.5.
                        // A parse error leaves weight as it was.
                        try {
                            val rawWeightInput = removeGrouping(text)
                            val currentParsedDuration =
                                rootNumberFormat.parse(rawWeightInput)?.toFloat()
                            if (currentParsedDuration != weight) {
                                weight = currentParsedDuration
                            }
                        } catch (e: ParseException) {
                            // Do nothing
                        }
                    }
                    notifyPropertyChanged(6)
                }
            }

        companion object {
            private const val WEIGHT_WITH_COMMA_PATTERN = ","

            /**
             * Replaces every comma with a dot so that both decimal separators parse under
             * Locale.ROOT, e.g. "12,5" becomes "12.5".
             */
            fun removeGrouping(input: String): String {
                return Pattern.compile(WEIGHT_WITH_COMMA_PATTERN)
                    .matcher(input)
                    .replaceAll(".")
            }
        }

        // Estimates energy as MET times weight in kilograms per hour, scaled by minutes over 60.
        // Example: MET 8, 70 kg and 30 minutes give 30/60 × 560 = 280, floored. That figure is
        // converted from kilocalories to the chosen unit and rounded up. The stored weight value
        // is treated as milligrams. If duration is not positive or weight, unit or MET is missing,
        // the method returns without touching calories.
        fun updateCalories() {
            val met = physicalActivity?.met
            val weightMeasurement = lastWeightMeasurement
            val d = duration
            val unit = energyUnit

            if (d != null && d > 0 && weightMeasurement != null && unit != null && met != null) {
                val weightInKg = UnitOfMeasurement.MILLIGRAM.convert(
                    weightMeasurement.value.toDouble(),
                    UnitOfMeasurement.KILOGRAM
                )
                val caloriesPerHour = met * weightInKg
                val burnedCalories = floor(d / 60.0 * caloriesPerHour)

                val updatedCalories = ceil(
                    UnitOfMeasurement.KILOCALORIE.convert(burnedCalories, unit)
                ).toInt()
                calories = updatedCalories
                // The caloriesText setter parses the same integer back, so calories keeps this
                // value.
                caloriesText = numberFormat.format(updatedCalories)
            }
        }

        // Rebuilds the display format only when the default locale has changed, then rewrites each
        // non-null value as text. The setters parse the same numbers back, so only the text
        // changes; for example, 72.5 becomes "72,5" and parses back to 72.5.
        fun refreshLocale() {
            if (currentLocale != Locale.getDefault()) {
                currentLocale = Locale.getDefault()
                numberFormat = NumberFormat.getNumberInstance(currentLocale)
                    .apply {
                        isGroupingUsed = false
                    }

                weight?.let { weightText = numberFormat.format(it) }
                calories?.let { caloriesText = numberFormat.format(it) }
                duration?.let { durationText = numberFormat.format(it) }
            }
        }

        // duration is set before its text so that the durationText setter, re-entered here, finds
        // a matching number and does not call back into setDuration. With isUserInput false the
        // value is only stored and shown.
        fun setDuration(rawDuration : Int,isUserInput: Boolean) {
            duration = rawDuration
            durationText = numberFormat.format(rawDuration)

            if (isUserInput) {
                updateCalories()
            }
        }
    }
}
