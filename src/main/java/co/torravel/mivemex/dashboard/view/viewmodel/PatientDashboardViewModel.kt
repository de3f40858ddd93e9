/*
 * Holds the patient dashboard state and one-shot event streams, and refreshes them from patient
 * and profile data. syncAll waits for the dashboard pages, runs a patient sync, signals a profile
 * reload on profileEvents, and then calls loadAll. loadAll writes the open-plan and unread flags
 * into dashboardState, and resetState can clear the unread flag again. A newer syncAll call
 * cancels any sync job that is still running.
 */
package co.torravel.mivemex.dashboard.view.viewmodel

import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.base.BaseViewModel
import co.torravel.mivemex.patient.data.local.Patient
import e8.ProfileRepository
import e8.SettingsStore
import g8.DashboardState
import jb.CrashReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import lc.DashboardPages
import lc.PatientSyncer
import mc.PatientRepository
import q5.EventTracker
import r5.MivemexAnalytics
import v7.RemoteConfig

class PatientDashboardViewModel(
    private val patientRepository: PatientRepository,
    private val analytics: EventTracker,
    private val dashboardPages: DashboardPages,
    private val settingsStore: SettingsStore,
    private val patientSyncer: PatientSyncer,
    private val profileRepository: ProfileRepository,
    private val mivemexAnalytics: MivemexAnalytics,
    private val remoteConfig: RemoteConfig,
    private val crashReporter: CrashReporter
) : BaseViewModel() {

    /**
     * These flows have no replay or buffer, so emit suspends until every current collector takes
     * the value, and an emission with no collector is lost.
     */
    private val _conversationsEvents = MutableSharedFlow<Unit>()
    val conversationsEvents: SharedFlow<Unit> = _conversationsEvents.asSharedFlow()
    private val _homeEvents = MutableSharedFlow<Unit>()
    val homeEvents: SharedFlow<Unit> = _homeEvents.asSharedFlow()
    private val _mealsEvents = MutableSharedFlow<Unit>()
    val mealsEvents: SharedFlow<Unit> = _mealsEvents.asSharedFlow()
    private val _recommendationsEvents = MutableSharedFlow<Unit>()
    val recommendationsEvents: SharedFlow<Unit> = _recommendationsEvents.asSharedFlow()
    private val _challengesEvents = MutableSharedFlow<Unit>()
    val challengesEvents: SharedFlow<Unit> = _challengesEvents.asSharedFlow()
    private val _profileEvents = MutableSharedFlow<Unit>()
    val profileEvents: SharedFlow<Unit> = _profileEvents.asSharedFlow()

    /**
     * Failures inside the sync job propagate up to syncAll's root coroutine and are logged here
     * rather than crashing.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        logUnexpectedError(throwable)
    }
    private val _dashboardState = MutableStateFlow(DashboardState())
    val dashboardState: StateFlow<DashboardState> = _dashboardState.asStateFlow()
    private val _patient = MutableStateFlow<Patient?>(null)
    val patient: StateFlow<Patient?> = _patient.asStateFlow()

    private var syncJob: Job? = null

    fun resetState() {
        _dashboardState.update { it.copy(hasUnreadMessages = false) }
    }

    private var isLoaded: Boolean = false

    fun loadAll() {
        viewModelScope.launch {
            // awaitSingleOrNull gives null on an empty source, and then isOpenPlan is null and
            // hasUnreadMessages is false.
            patientRepository.patient().awaitSingleOrNull().also {
                _dashboardState.update { state ->
                    state.copy(
                        isOpenPlan = it?.hasOpenPlan(),
                        hasUnreadMessages = if (it?.hasOpenPlan() == true) {
                            // This runs inside the update lambda, which update reruns whenever
                            // another writer changes the state first, so checkUnread can run more
                            // than once per load.
                            withContext(profileRepository.ioDispatcher()) {
                                profileRepository.checkUnread()
                            }
                        } else {
                            false
                        }
                    )
                }
            }
        }
    }

    /**
     * Only origin varies per call, while location and element are fixed values.
     */
    fun trackFloatingButton(sectionName: String) {
        val properties = EventPropertiesWithoutValue(
            location = "dashboard",
            origin = sectionName,
            elementOrigin = "patient_floating_button"
        )
        analytics.track("click_dashboard_float_action", properties)
    }

    fun syncAll(r: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            // A newer sync replaces one still running
            if (syncJob?.isActive == true) {
                syncJob?.cancel()
            }
            // Cancelling this job stops its own children, but reloadProfile and loadAll each
            // launch their own coroutine in viewModelScope, so once started they outlive a
            // cancelled sync.
            syncJob = launch {
                // If the pages source fails, the sync never runs and the error reaches
                // exceptionHandler.
                dashboardPages.pages.await()
                patientSyncer.sync(r)
                viewModelScope.launch { reloadProfile() }
                loadAll()
            }
        }
    }

    private suspend fun reloadProfile() {
        _profileEvents.emit(Unit)
    }
}
