/*
 * Drives a weekly physical activity screen. The selected week, a refresh timestamp, and the
 * loading, refreshing and error flags are each a MutableStateFlow, and init combines them into one
 * PhysicalActivityUiState. Changing the week or the timestamp reloads the week's logs and rebuilds
 * the summary, while loadingState rebuilds only the summary. refresh runs the three sync use cases
 * in order and then bumps the timestamp so both loads run again. Errors from the loaders are
 * logged and stored in errorState, which uiState carries to the screen.
 */
package physicalactivity.viewmodel

import formatting.MeasurementFormatter
import app.lambdas.LocalDateUtils
import app.ui2.BaseViewModel
import app.dates.LocalDateWeek
import app.fitness.history.FitnessDependencies
import app.di2.ServiceProvider
import ui.event.UiEvent
import app.ui.support.UiSupportUtils
import prefs.UnitOfMeasurementManagerImpl
import analytics.events.EventLogger
import analytics.events.FirebaseEventLogger
import analytics.events2.AnalyticsTracker
import co.torravel.mivemex.enums.UnitOfMeasurement
import physicalactivity.manager.ActivityLogRepository
import physicalactivity.usecase.DeletePhysicalActivityLogUseCase
import physicalactivity.usecase.GetAllPhysicalActivityLogsInWeekIntervalUseCase
import physicalactivity.usecase.GetNumberOfDaysWithPhysicalActivityLogsInWeekUseCase
import physicalactivity.usecase.GetNumberOfGoalsInWeekUseCase
import physicalactivity.usecase.HasPhysicalActivityLogsAtDateUseCase
import physicalactivity.usecase.SyncPhysicalActivitiesUseCase
import physicalactivity.usecase.SyncPhysicalActivityGoalsUseCase
import physicalactivity.usecase.SyncPhysicalActivityLogsUseCase
import physicalactivity.PhysicalActivityLog
import app.search.ui.PhysicalActivityUiState
import app.search.ui.PhysicalActivityLogItemUiState
import app.search.ui.PhysicalActivityWidgetsDataUiState
import analytics.events.AnalyticsAction
import analytics.events.ClickPhysicalActivityAction
import analytics.events.EventSource
import co.torravel.mivemex.analytics.data.EventProperties
import co.torravel.mivemex.analytics.data.NumberEventValue
import app.date.DateFormatter as DateTextFormatter
import weekday.WeekdayFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.math.ceil

class PhysicalActivitiesViewModel @Inject constructor(
    focusState: FirebaseEventLogger,
    fitnessDependencies: FitnessDependencies,
    errorHandler: GetNumberOfDaysWithPhysicalActivityLogsInWeekUseCase,
    getLong: GetNumberOfGoalsInWeekUseCase,
    setBoolean: HasPhysicalActivityLogsAtDateUseCase,
    weekdayFormatter: WeekdayFormatter,
    getAllPhysicalActivityLogsInWeekUseCase: GetAllPhysicalActivityLogsInWeekIntervalUseCase,
    syncPhysicalActivitiesUseCase: SyncPhysicalActivitiesUseCase,
    physicalActivityLogsUseCase: SyncPhysicalActivityLogsUseCase,
    getPhysicalActivityGoalsUseCase: SyncPhysicalActivityGoalsUseCase,
    deletePhysicalActivityLogUseCase: DeletePhysicalActivityLogUseCase,
    mivemexAnalytics: AnalyticsTracker,
    managerSelect: ServiceProvider,
    activityRepository: ActivityLogRepository,
    unitRepository: UnitOfMeasurementManagerImpl,
    dateTextFormatter: DateTextFormatter,
    uiSupportUtils: UiSupportUtils,
    measurementFormatter: MeasurementFormatter
) : BaseViewModel() {

    internal val eventLogger: EventLogger = focusState
    internal val fitnessDependencies = fitnessDependencies
    internal val analytics: AnalyticsTracker = mivemexAnalytics
    private val stringProvider = managerSelect

    internal val getNumberOfDaysWithLogsUseCase =
        errorHandler
    internal val getNumberOfGoalsInWeekUseCase =
        getLong
    internal val hasLogsAtDateUseCase =
        setBoolean
    internal val weekdayFormatter = weekdayFormatter
    private val getLogsInWeekIntervalUseCase =
        getAllPhysicalActivityLogsInWeekUseCase
    private val syncPhysicalActivitiesUseCase =
        syncPhysicalActivitiesUseCase
    private val syncLogsUseCase =
        physicalActivityLogsUseCase
    private val syncGoalsUseCase =
        getPhysicalActivityGoalsUseCase
    private val deleteLogUseCase =
        deletePhysicalActivityLogUseCase

    private val activityNameRepository = activityRepository
    private val preferencesSource = unitRepository
    private val dateTextFormatter = dateTextFormatter
    private val timeFormatter = uiSupportUtils
    private val measurementFormatter = measurementFormatter

    /**
     * Starts on the week containing today, with bounds taken from LocalDateUtils.startOfWeek and
     * endOfWeek.
     */
    internal val selectedDateState = MutableStateFlow(
        LocalDate.now().let { LocalDateWeek(LocalDateUtils.startOfWeek(it), LocalDateUtils.endOfWeek(it)) }
    )

    /**
     * The combines never read this value. Setting a new LocalDateTime.now() acts as a trigger that
     * makes them reload, because a StateFlow emits only when its value changes.
     */
    private val selectedTimeState = MutableStateFlow(LocalDateTime.now())

    private val loadingState = MutableStateFlow(false)

    /**
     * Only passed through to uiState; refresh sets it before the syncs and clears it after them.
     */
    private val refreshingState = MutableStateFlow(false)

    /**
     * Holds the last error as a UiEvent; setErrorState(null) clears it.
     */
    private val errorState = MutableStateFlow<UiEvent<Throwable>?>(null)

    /**
     * Assigned in init, which runs after every other property is initialized, so the combine can
     * read all the flows it uses.
     */
    val uiState: StateFlow<PhysicalActivityUiState>

    val effectHandler = ErrorLogHandler(this)

    fun refreshCurrentTime() {
        selectedTimeState.value = LocalDateTime.now()
    }

    fun setRefreshing(loading: Boolean) {
        refreshingState.value = loading
    }

    /**
     * Forcefully refresh the current selected week
     */
    fun refresh() {
        // The syncs run one after another. If any of them throws, the later syncs, the time bump
        // and setRefreshing(false) are skipped, and the exception goes to ErrorResetHandler.
        val exceptionHandler = ErrorResetHandler(this)
        setRefreshing(true)
        viewModelScope.launch(exceptionHandler) {
            syncPhysicalActivitiesUseCase()
            syncLogsUseCase()
            syncGoalsUseCase()
            // Bumping the time after all syncs makes both the log list and the summary reload with
            // the synced data.
            refreshCurrentTime()
            setRefreshing(false)
        }
    }

    private suspend fun getPhysicalActivityLogs(week: LocalDateWeek): List<PhysicalActivityLogItemUiState> {
        // Waits for the stored energy unit before querying, so every calorie text in the list uses
        // the same unit.
        val unit = preferencesSource.observeEnergyUnits().await()
        // The range covers the whole week, from 00:00 on the start date to LocalDateUtils.endOfDay
        // of the end date. Logs that map to null, because they have no known name or no id, are
        // left out.
        val logs = getLogsInWeekIntervalUseCase(week.start.atStartOfDay(), LocalDateUtils.endOfDay(week.end))
        return logs.mapNotNull { it.toPhysicalActivityLogItemUiState(unit) }
    }

    private suspend fun PhysicalActivityLog.toPhysicalActivityLogItemUiState(
        unit: UnitOfMeasurement
    ): PhysicalActivityLogItemUiState? {
        // Looks up the localized name by the log's activity code; a log whose code has no match is
        // dropped.
        val name = activityNameRepository.getPhysicalActivitiesWithCode(arrayOf(physicalActivityCode)).firstOrNull()?.name ?: return null

        // Energy is converted from kilocalories to the preferred unit and rounded up, so 250.2
        // kcal shown in kilocalories becomes "251" plus the unit symbol. A log without energy gets
        // no calorie text.
        val calories = energyInKCal?.let {
            ceil(UnitOfMeasurement.KILOCALORIE.convert(it.toDouble(), unit))
        }?.toInt()?.run { "$this ${unit.symbol}" }

        return PhysicalActivityLogItemUiState(
            id ?: return null,
            alias,
            name,
            durationInMinutes,
            isAutomaticLog,
            dateTextFormatter.format(date.toLocalDate()),
            timeFormatter.formatShortTime(date.toLocalTime()),
            calories
        )
    }

    /**
     * Used by the catch steps in init. The failing flow ends there and its state keeps its last
     * value, while the error reaches the screen through errorState.
     */
    internal fun reportError(it: Throwable) {
        logUnexpectedError(it)
        errorState.value = UiEvent(it)
    }

    /** A Google Fit connection adds its data to the week's figures, so the summary is read again. */
    fun setLoadingState(connected: Boolean) {
        loadingState.value = connected
    }

    fun setErrorState(error: UiEvent<Throwable>?) {
        errorState.value = error
    }

    /** The week before the selected one. */
    fun onPreviousWeek() {
        // Moves both bounds back by one week; going back has no limit.
        selectedDateState.update { LocalDateWeek(it.start.minusWeeks(1), it.end.minusWeeks(1)) }
    }

    /** The week after the selected one, once the selected week has ended. */
    fun onNextWeek() {
        selectedDateState.update {
            // If the selected week has not ended before today, the same instance is returned and
            // the StateFlow does not emit, so the current week is the latest one reachable.
            if (LocalDateUtils.isBeforeToday(it.end)) LocalDateWeek(it.start.plusWeeks(1), it.end.plusWeeks(1)) else it
        }
    }

    /** After a Google sign-in, the week is read again with what Google Fit adds. */
    fun onSignInSucceeded() = refresh()

    /**
     * Replaces the range with the given bounds as they are, which reloads the logs and the summary
     * for that range.
     */
    fun updateSelectedRange(start: LocalDate, end: LocalDate) {
        selectedDateState.value = LocalDateWeek(start, end)
    }

    /**
     * Suspending wrapper around deleteLogUseCase, internal so other classes in the module can call
     * it.
     */
    internal suspend fun deletePhysicalActivityLogSuspend(id: Long) = deleteLogUseCase(id)

    fun deletePhysicalActivityLog(id: Long) {
        // The delete runs through DeletePhysicalActivityLogAction in viewModelScope, and failures
        // go to effectHandler.
        viewModelScope.launch(effectHandler) { DeletePhysicalActivityLogAction(this@PhysicalActivitiesViewModel, id)() }
    }

    fun trackEdit() {
        analytics.trackWithDefaults(ClickPhysicalActivityAction(AnalyticsAction.EDIT, EventSource.PHYSICAL_ACTIVITY))
    }

    fun trackClickNotification(label: String, value: Int, source: String) {
        // Logs a click_notification event with the fixed category "notifications" plus the
        // caller's label, numeric value and source.
        eventLogger.logEvent("click_notification", EventProperties("notifications", label, NumberEventValue(value), source))
    }

    init {
        // Reloads the week's logs whenever the week or the refresh time changes.
        // WhileSubscribed(5000) keeps the load alive for five seconds after the last collector
        // leaves, so a short gap in collection does not restart it.
        val physicalActivityLogs = combine(selectedDateState, selectedTimeState) { week, _ ->
            getPhysicalActivityLogs(week)
        }.catch { reportError(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

        // The summary also depends on loadingState and stays null until the first build finishes.
        val weekSummary = combine(selectedDateState, selectedTimeState, loadingState) { week, _, _ ->
            FitnessUiStateBuilder(week, this@PhysicalActivitiesViewModel).build()
        }.catch { reportError(it) }
            .stateIn<PhysicalActivityWidgetsDataUiState?>(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

        // Builds a new full screen state whenever any of the five inputs changes.
        uiState = combine(
            weekSummary,
            physicalActivityLogs,
            selectedDateState,
            refreshingState,
            errorState
        ) { summary, logs, week, refreshing, error ->
            PhysicalActivityUiState(summary, logs, error, refreshing, week)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), PhysicalActivityUiState())
    }
}
