/*
 * Loads one week of physical activity data and publishes it to the UI as StateFlows. The week
 * range starts as the current week and nothing in this class changes it afterwards. Each load zips
 * five RxJava sources into one WeeklyMeasurementsTotals stored in uiState. A separate records
 * query sets hasRecords. Both subscriptions are registered with track(), and their errors go
 * through handleError.
 */
package co.torravel.mivemex.physicalactivity.ui.viewmodel

import analytics.events2.AnalyticsTracker

import androidx.core.util.Pair
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.lifecycle.viewModelScope

import co.torravel.mivemex.base.BaseViewModel

import data.RecordsUseCase
import data.UserProfileRepository

import dates.dayEndsAt
import dates.endOfWeek
import dates.isInFuture
import dates.startOfWeek

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import navigation.AppNavigator
import navigation.Navigator

import repository.PhysicalActivityMeasurementRepository
import repository.UnitsProvider

import storage.PreferencesRepository

import summary.WeeklySummaryUseCase

import uistate.PhysicalActivitiesUiState

import usecase.ActivityListRepository
import usecase.DailySummaryUseCase
import usecase.UserSettingsUseCase

class PhysicalActivitiesViewModel(
    repository: AppNavigator,
    private val physicalActivityRepository: PhysicalActivityMeasurementRepository,
    private val activityListRepository: ActivityListRepository,
    private val weeklySummaryUseCase: WeeklySummaryUseCase,
    private val dailySummaryUseCase: DailySummaryUseCase,
    private val preferencesRepository: PreferencesRepository,
    private val measurementRepository: RecordsUseCase,
    private val userProfileRepository: UserProfileRepository,
    private val unitsProvider: UnitsProvider,
    private val settingsRepository: UserSettingsUseCase,
    private val mivemexAnalytics: AnalyticsTracker
):BaseViewModel(){

    private val repository: Navigator = repository

    /**
     * Computed once at construction from LocalDate.now(); the start is midnight of the first day
     * and the end comes from dayEndsAt on the last day.
     */
    private val weekRangeMutable = MutableStateFlow(
        value = LocalDate.now().let { today ->
            val firstDayOfWeek = today.startOfWeek()
            val lastDayOfWeek = today.endOfWeek()
            Pair(firstDayOfWeek.atStartOfDay(), lastDayOfWeek.dayEndsAt())
        }
    )
    val weekRange: StateFlow<Pair<LocalDateTime, LocalDateTime>> = weekRangeMutable.asStateFlow()

    private val uiStateMutable = MutableStateFlow(PhysicalActivitiesUiState())
    val uiState: StateFlow<PhysicalActivitiesUiState> = uiStateMutable.asStateFlow()

    init {
        refreshAllPhysicalActivityWidgets()
        // Collecting the StateFlow calls loadWeek with the current range and again with each later
        // range it emits.
        viewModelScope.launch { weekRange.collect { loadWeek(it) } }
    }

    fun refreshAllPhysicalActivityWidgets() {
        // loadWeek only builds and subscribes streams; launching it puts the call on
        // viewModelScope.
        viewModelScope.launch { loadWeek(weekRange.value) }
    }

    /**
     * Turns the start and end timestamps into calendar dates for the per-day work and subscribes
     * fresh streams for that range.
     */
    private fun loadWeek(date: Pair<LocalDateTime, LocalDateTime>) {
        val today = LocalDate.now()
        val (startOfWeek, endOfWeek) = date
        val activePhysicalActivitiesMeasurements = physicalActivityRepository.all(startOfWeek, endOfWeek)
        val startDate = startOfWeek.toLocalDate()
        val endDate = endOfWeek.toLocalDate()
        // Builds one dailySummary observable per day, with both ends included. For a seven-day
        // week DAYS.between gives 6, so 0..6 makes 7 calls. zip keeps input order, so result i
        // maps to startDate plus i days.
        val dailyTotalMeasurementsObservable = (0L..ChronoUnit.DAYS.between(startDate, endDate))
            .map {
                dailySummaryUseCase.dailySummary(date = startDate.plusDays(it))
            }
            .let { dailySummaries ->
                Observable.zip(dailySummaries) { results ->
                    results.withIndex()
                        .associate { (index, summary) -> startDate.plusDays(index.toLong()) to summary }
                }
            }

        val lastUsedPhysicalActivitiesObservable = activityListRepository.lastUsed(
            from = startOfWeek,
            to = endOfWeek
        ).map {
            // Keeps the first entry for each id, so an activity used several times in the week
            // appears once.
            it.distinctBy { activity -> activity.id }
        }

        // Weeks that are not over yet are summarized up to today
        val weeklySummaryDate = endOfWeek.toLocalDate()
            .let { endOfWeekDate -> if (endOfWeekDate.isInFuture()) today else endOfWeekDate }
        // Only the summary date is clamped to today; from and to still span the whole week.
        val weeklySummaryObservable = weeklySummaryUseCase.weeklySummary(
            date = weeklySummaryDate,
            from = startOfWeek,
            to = endOfWeek
        )

        // zip pairs the nth emission of each source and emits only once all five have produced
        // one. The constructor reference receives them in this argument order.
        Observable.zip(
            unitsProvider.units(),
            activePhysicalActivitiesMeasurements,
            dailyTotalMeasurementsObservable,
            lastUsedPhysicalActivitiesObservable,
            weeklySummaryObservable,
            ::WeeklyMeasurementsTotals
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ totals ->
                uiStateMutable.update {
                    it.copy(
                        weeklyMeasurementsTotals = totals
                    )
                }
            }, { handleError(it) })
            .track()

        // Runs apart from the zip, so hasRecords can update while the weekly totals are pending or
        // have failed. Only whether the list is empty is kept.
        measurementRepository.records(date.first, date.second)
            .map { records -> records.isNotEmpty() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hasRecords ->
                uiStateMutable.update {
                    it.copy(hasRecords = hasRecords)
                }
            }, { handleError(it) })
            .track()

    }

    /**
     * Errors from both load subscriptions end here; they are logged, then sent on _error from a
     * coroutine in viewModelScope.
     */
    private fun handleError(t: Throwable) {
        logUnexpectedError(t)
        viewModelScope.launch { _error.send(t) }
    }

    /**
     * Changes only the isRefreshing flag; every other field of the state is copied unchanged.
     */
    fun setRefreshing(isRefreshing: Boolean) {
        viewModelScope.launch {
            uiStateMutable.update {
                it.copy(isRefreshing = isRefreshing)
            }
        }
    }
}
