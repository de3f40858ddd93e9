/*
 * Backs the screen for creating or editing one physical activity log. It holds an
 * ActivityFormState with the typed values and a StateFlow of ActivityLogUiState that the screen
 * renders. setDate and onActivityLoaded write into both the form and the UI state. The form's text
 * callbacks parse what the user types and recalculate calories from the activity's MET value, the
 * body weight and the duration. Loads run as coroutines in viewModelScope with a
 * ViewModelExceptionHandler, which hands failures to onError and clears isProcessing. One-shot
 * requests to the screen travel as UiEvent values in the state or through the activity selection
 * SharedFlow.
 */
package physicalactivity.viewmodel

import physicalactivity.usecase.CreatePhysicalActivityLogUseCase
import physicalactivity.usecase.UpdatePhysicalActivityLogUseCase
import physicalactivity.manager.PhysicalActivityManagerImpl
import physicalactivity.LocalizedPhysicalActivity
import physicalactivity.PhysicalActivityLog
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.enums.UnitOfMeasurement
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import javax.inject.Inject
import kotlin.math.floor
import androidx.databinding.BaseObservable
import app.ui2.BaseViewModel
import app.date.DateFormatter
import app.measurement.MeasurementRepository
import measurement.Measurement
import ui.event.UiEvent
import app.search.ui.ActivityLogUiState
import prefs.UnitOfMeasurementManagerImpl
import analytics.events.EventLogger
import analytics.events.FirebaseEventLogger
import analytics.events2.AnalyticsTracker
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ActivityLogViewModel @Inject constructor(
    unitRepository: UnitOfMeasurementManagerImpl,
    fitnessDependencies: MeasurementRepository,
    focusState: FirebaseEventLogger,
    createLogUseCase: CreatePhysicalActivityLogUseCase,
    updateLogUseCase: UpdatePhysicalActivityLogUseCase,
    mivemexAnalytics: AnalyticsTracker,
    activityRepository: PhysicalActivityManagerImpl,
    dateFormatter: DateFormatter
) : BaseViewModel() {

    /**
     * ViewModelExceptionHandler sets this back to false when a launched load fails.
     */
    var isProcessing = false

    internal val eventLogger: EventLogger = focusState
    internal val createLogUseCase = createLogUseCase
    internal val updateLogUseCase = updateLogUseCase
    internal val analytics: AnalyticsTracker = mivemexAnalytics
    internal val nameRepository = activityRepository
    private val dateFormatter = dateFormatter

    // State flow

    internal val uiStateFlow = MutableStateFlow(ActivityLogUiState())

    /**
     * Read-only view of uiStateFlow; every change goes through uiStateFlow.update, which applies
     * each change atomically so updates to different fields are not lost.
     */
    val uiState: StateFlow<ActivityLogUiState> = uiStateFlow.asStateFlow()

    /**
     * cache() runs the upstream once and replays its result to later subscribers, and subscribeOn
     * moves that work to the io scheduler.
     */
    val weightFlow = unitRepository.observeEnergyUnits().cache().subscribeOn(Schedulers.io())

    /**
     * Same caching and scheduling as weightFlow, for the distance units.
     */
    val unitFlow = unitRepository.observeDistanceUnits().cache().subscribeOn(Schedulers.io())

    /**
     * The WEIGHT measurement from fitnessDependencies, cached and scheduled like the flows above;
     * as a Maybe it may complete without a value.
     */
    @Suppress("UNCHECKED_CAST")
    val weightsFlow = (fitnessDependencies.fetchByType(MeasurementType.WEIGHT) as Maybe<Measurement>).cache()
        .subscribeOn(Schedulers.io())

    /**
     * One form instance lives as long as the view model; the screen and the methods below read and
     * write it directly.
     */
    val formState = ActivityFormState()

    // Functions

    fun setDate(date: LocalDate) {
        // The picked date is joined with the current wall-clock time, so the log keeps a time of
        // day; only the date part goes into the displayed text.
        val localDateTime = LocalDateTime.of(date, LocalTime.now())
        formState.selectedDate = localDateTime

        uiStateFlow.update {
            it.copy(date = dateFormatter.format(date))
        }
    }

    /**
     * Every error is logged, but a CancellationException, which coroutine cancellation throws, is
     * not shown to the user as an error event.
     */
    internal fun onError(e: Throwable) {
        logUnexpectedError(e)

        if (e !is CancellationException) {
            uiStateFlow.update {
                it.copy(error = UiEvent(e))
            }
        }
    }

    /**
     * Stores the full activity in the form, where recalculateCalories reads its MET value, and
     * puts only its name and distance flag into the UI state.
     */
    internal fun onActivityLoaded(activity: LocalizedPhysicalActivity) {
        formState.activityDetail = activity
        uiStateFlow.update {
            it.copy(
                activity = ActivityLogUiState.SelectedActivity(
                    activity.name,
                    activity.physicalActivity.isDistanceActivity
                )
            )
        }
    }

    /**
     * Mutable form model: numeric fields hold parsed values and the *Text fields hold exactly what
     * was typed, and each onXChanged callback keeps the pair in step and notifies the binding.
     * Text is parsed with rootFormat after commas become points, and written back with
     * localizedFormat.
     */
    class ActivityFormState : BaseObservable() {

        // Models
        var selectedDate: LocalDateTime = LocalDateTime.now()
        var durationMinutes: Int? = null
        var calories: Double? = null
        var weight: Float? = null
        var bodyWeight: Measurement? = null
        var activityUnit: UnitOfMeasurement? = null
        var weightUnit: UnitOfMeasurement? = null
        var activityDetail: LocalizedPhysicalActivity? = null
        var logItem: PhysicalActivityLog? = null

        // Fields texts
        @JvmField var durationText: String? = null
        @JvmField var caloriesText: String? = null
        @JvmField var weightText: String? = null

        // Formatter
        private var currentLocale = Locale.getDefault()
        /**
         * Display format for the current locale, with grouping off so 1500 has no separator;
         * otherwise replaceCommas could turn a comma separator into a decimal point and read 1,500
         * as 1.5.
         */
        internal var localizedFormat = NumberFormat.getNumberInstance(currentLocale).apply {
            isGroupingUsed = false
        }
        /**
         * Parsing uses the root locale, so a decimal point is expected whatever the device locale;
         * replaceCommas covers input typed with a comma.
         */
        private val rootFormat = NumberFormat.getNumberInstance(Locale.ROOT).apply {
            isGroupingUsed = false
        }

        /**
         * Callback when locale changes to refresh text formats.
         */
        fun onLocaleChanged() {
            // Nothing happens unless the default locale differs from the one the format was built
            // for. Each stored value is then re-rendered in the new format and passed through its
            // change callback, which stores the new text; calories are shown as whole numbers.
            if (Locale.getDefault() != currentLocale) {
                currentLocale = Locale.getDefault()
                localizedFormat = NumberFormat.getNumberInstance(currentLocale).apply {
                    isGroupingUsed = false
                }

                weight?.let { onWeightChanged(localizedFormat.format(it)) }
                calories?.let { onCaloriesChanged(localizedFormat.format(it.toInt())) }
                durationMinutes?.let { onDurationChanged(localizedFormat.format(it)) }
            }
        }

        /**
         * Callback when weight text changes.
         *
         * @param value String value to update.
         */
        fun onWeightChanged(value: String?) {
            // With the same text as before, nothing is parsed and no change is notified, which
            // also stops loops when a callback writes text back.
            if (value == weightText) return
            weightText = value

            // Blank or null text clears the weight; for example "72,5" becomes "72.5" and is
            // stored as 72.5f.
            if (value != null && value.isNotBlank()) {
                try {
                    val newWeight = rootFormat.parse(value.replaceCommas())?.toFloat()
                    if (newWeight != weight) {
                        weight = newWeight
                    }
                } catch (e: ParseException) {
                    // Unparsable input keeps the previous weight
                }
            } else if (weight != null) {
                weight = null
            }
            // Notified on every text change, even when the parsed value stayed the same.
            notifyPropertyChanged(6)
        }

        /**
         * Set the duration value in minutes
         * @param minutes Duration in minutes.
         */
        fun setDurationMinutes(minutes: Int, recalculate: Boolean) {
            // durationMinutes is set before the text. When onDurationChanged parses the new text,
            // the result equals durationMinutes, so it does not call back into this method.
            durationMinutes = minutes
            onDurationChanged(localizedFormat.format(minutes))
            if (recalculate) {
                recalculateCalories()
            }
        }

        /**
         * Callback when duration text changes.
         *
         * @param value String value to update.
         */
        fun onDurationChanged(value: String?) {
            if (value == durationText) return
            durationText = value

            // Parses the text to whole minutes, dropping any fraction, and keeps the result only
            // if it differs from durationMinutes. Example: typing "30.7" gives 30, so
            // setDurationMinutes(30, true) rewrites the text as 30 in the current format and
            // recalculates calories.
            val newDuration = value?.takeIf { it.isNotBlank() }
                ?.let { try { rootFormat.parse(it.replaceCommas()) } catch (e: ParseException) { null } }
                ?.toInt()
                ?.takeIf { it != durationMinutes }
            if (newDuration != null) {
                setDurationMinutes(newDuration, true)
            } else {
                // An unchanged or unparsable value does nothing here. Only clearing the field
                // drops the duration and recalculates, and that recalculation then returns early,
                // leaving calories as they were.
                val calculate = value.isNullOrBlank() && durationMinutes != null
                if (calculate) {
                    durationMinutes = null
                    recalculateCalories()
                }
            }
            notifyPropertyChanged(7)
        }

        /**
         * Callback when calories text changes.
         *
         * @param value String value to update.
         */
        fun onCaloriesChanged(value: String?) {
            if (value == caloriesText) return
            caloriesText = value

            if (value != null && value.isNotBlank()) {
                // Unparsable text keeps the current calories. Values are compared as whole
                // numbers: with 250.9 stored, a new 250.4 is ignored, while 251.0 is stored.
                val newCalories = try { rootFormat.parse(value.replaceCommas())?.toDouble() } catch (e: ParseException) { calories }
                if (newCalories?.toInt() != calories?.toInt()) {
                    calories = newCalories
                }
            } else if (calories != null) {
                calories = null
            }
            notifyPropertyChanged(8)
        }

        /**
         * If duration weight and activity are available quickly calculates calories that have burned.
         */
        fun recalculateCalories() {
            // Returns without change unless the activity MET, body weight, a positive duration and
            // activityUnit are all set. Calories are MET × kilograms × hours, floored and then
            // converted from kilocalories to activityUnit: MET 8, 70 kg and 45 minutes give
            // floor(8 × 70 × 0.75) = 420 kcal.
            val met = activityDetail?.physicalActivity?.met ?: return
            val weight = bodyWeight?.value ?: return
            val duration = durationMinutes?.takeIf { it > 0 } ?: return
            val unit = activityUnit ?: return
            // bodyWeight.value is read as milligrams and converted to kilograms before the
            // formula.
            val weightInKg = UnitOfMeasurement.MILLIGRAM.convert(weight.toDouble(), UNIT_KG)

            val metKg = met * weightInKg
            val kcal = floor(metKg * (duration / 60.0))
            val newCalories = UnitOfMeasurement.KILOCALORIE.convert(kcal, unit)

            // calories is set first, so the callback below sees the same whole number and only
            // updates the text and notifies.
            calories = newCalories
            onCaloriesChanged(localizedFormat.format(newCalories.toInt()))
        }

        companion object {
            val UNIT_KG = UnitOfMeasurement.KILOGRAM

            /**
             * Turns every comma into a point, so "1,5" becomes "1.5" for rootFormat; the pattern
             * is compiled again on each call.
             */
            fun String.replaceCommas(): String {
                // Replaces , with point so parsing can be happen.
                val pattern: Pattern = Pattern.compile(",")
                val matcher: Matcher = pattern.matcher(this)

                return matcher.replaceAll(".")
            }
        }

    }

    /** Asks the screen to open the activity search; the picked activity comes back through loadActivity. */
    private val activitySelectionEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * extraBufferCapacity 1 lets tryEmit succeed without suspending while one request waits for
     * its collector. A further tap before that request is collected is dropped, as is any request
     * made while nothing collects.
     */
    val onActivitySelectionEvent: SharedFlow<Unit> = activitySelectionEvents

    /**
     * Each load is launched in viewModelScope, so it is cancelled with the view model, and any
     * exception goes to ViewModelExceptionHandler.
     */
    fun loadUnitOfMeasurements() {
        viewModelScope.launch(ViewModelExceptionHandler(this)) { loadPatientUnitOfMeasurements() }
    }

    fun loadLog(logId: Long, fromSearch: Boolean) {
        viewModelScope.launch(ViewModelExceptionHandler(this)) { loadPhysicalActivityLog(logId, fromSearch) }
    }

    fun loadActivity(activityCode: String, durationMinutes: Int) {
        viewModelScope.launch(ViewModelExceptionHandler(this)) { loadFromPhysicalActivity(activityCode, durationMinutes) }
    }

    /** The date field: the picker opens on the form's date. */
    fun openActivityDateDialog() {
        // Epoch milliseconds of the form date's midnight in UTC, whatever the device zone; a date
        // one day after the epoch gives 86400000.
        val millis = formState.selectedDate.toLocalDate().atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
        uiStateFlow.update { it.copy(datePickerEvent = UiEvent(millis)) }
    }

    /** The date picker is closed (a date picked or not): the form takes a new date request. */
    fun datePicked() {
        uiStateFlow.update { it.copy(datePickerEvent = null) }
    }

    /** The activity field: the screen opens the activity search. */
    fun openUnitOfMeasurements() {
        activitySelectionEvents.tryEmit(Unit)
    }

    /**
     * Runs after all property initializers above, so dateFormatter and formState exist when
     * setDate fills in the initial date and its text.
     */
    init {
        setDate(LocalDate.now())
    }
}
