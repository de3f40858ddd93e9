package physicalactivity.viewmodel

import app.platform.bridge.MeasurementFormatter
import app.lambdas.DateUtils2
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
import app.search.ui.FitnessUiState
import app.search.ui.PhysicalActivityLogItemUiState
import app.search.ui.PhysicalActivitySummaryUiState
import ui.navigation.DateTextFormatter
import weekday.WeekdayFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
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

    private val eventLogger: EventLogger = focusState
    private val fitnessDependencies = fitnessDependencies
    private val analytics: AnalyticsTracker = mivemexAnalytics
    private val stringProvider = managerSelect

    private val getNumberOfDaysWithLogsUseCase =
        errorHandler
    private val getNumberOfGoalsInWeekUseCase =
        getLong
    private val hasLogsAtDateUseCase =
        setBoolean
    private val weekdayFormatter = weekdayFormatter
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
     * Starts on the week containing today, with bounds taken from DateUtils2.startOfWeek and
     * endOfWeek.
     */
    private val selectedDateState = MutableStateFlow(
        LocalDate.now().let { LocalDateWeek(DateUtils2.startOfWeek(it), DateUtils2.endOfWeek(it)) }
    )

    /**
     * Only a reload trigger: the combines below ignore its value, so assigning a new timestamp
     * re-runs the week queries.
     */
    private val selectedTimeState = MutableStateFlow(LocalDateTime.now())

    private val loadingState = MutableStateFlow(false)

    private val refreshingState = MutableStateFlow(false)

    private val errorState = MutableStateFlow<UiEvent<Throwable>?>(null)

    val uiState: StateFlow<FitnessUiState>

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
        val exceptionHandler = ErrorResetHandler(this)
        setRefreshing(true)
        // The three syncs run one after another. A step that throws skips the rest, and
        // exceptionHandler receives the error.
        viewModelScope.launch(exceptionHandler) {
            syncPhysicalActivitiesUseCase()
            syncLogsUseCase()
            syncGoalsUseCase()
            // Runs only after every sync has finished, so the reload it triggers reads the freshly
            // synced data.
            refreshCurrentTime()
            setRefreshing(false)
        }
    }

    private suspend fun getPhysicalActivityLogs(week: LocalDateWeek): List<PhysicalActivityLogItemUiState> {
        val unit = preferencesSource.getEnergyUnit().await()
        // The range covers the whole of both end days: from the start of week.start to the end of
        // week.end.
        val logs = getLogsInWeekIntervalUseCase(week.start.atStartOfDay(), DateUtils2.endOfDay(week.end))
        // Logs that have no known activity name or no id are dropped instead of failing the whole
        // list.
        return logs.mapNotNull { it.toPhysicalActivityLogItemUiState(unit) }
    }

    private suspend fun PhysicalActivityLog.toPhysicalActivityLogItemUiState(
        unit: UnitOfMeasurement
    ): PhysicalActivityLogItemUiState? {
        val name = activityNameRepository.getName(code) ?: return null

        // Stored energy is in kcal. It is converted to the preferred unit and rounded up, so 120.2
        // kcal shows as "121 kcal". A log without energy has null calories.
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
            timeFormatter.formatTime(date.toLocalTime()),
            calories
        )
    }

    /**
     * Logs the error and also emits it as a one-shot UiEvent, so the screen can show it once.
     */
    private fun reportError(it: Throwable) {
        logUnexpectedError(it)
        errorState.value = UiEvent(it)
    }

    init {
        // After catch handles an error this upstream completes, and the state keeps its last
        // emitted list.
        val physicalActivityLogs = combine(selectedDateState, selectedTimeState) { week, _ ->
            getPhysicalActivityLogs(week)
        }.catch { reportError(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

        // loadingState is combined only so that a change to it recomputes the summary; its value
        // is unused.
        val weekSummary = combine(selectedDateState, selectedTimeState, loadingState) { week, _, _ ->
            PhysicalActivitySummaryUiState(
                getNumberOfDaysWithLogsUseCase(week.start, week.end),
                getNumberOfGoalsInWeekUseCase(week.start, week.end)
            )
        }.catch { reportError(it) }
            .stateIn<PhysicalActivitySummaryUiState?>(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

        // WhileSubscribed(5000) keeps the upstreams alive for 5 s after the last collector leaves,
        // so a quick resubscribe does not reload.
        uiState = combine(
            weekSummary,
            physicalActivityLogs,
            selectedDateState,
            refreshingState,
            errorState
        ) { summary, logs, week, refreshing, error ->
            FitnessUiState(summary, logs, error, refreshing, week)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), FitnessUiState())
    }
}
