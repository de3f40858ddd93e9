/*
 * Backs the patient settings screen. At creation, one coroutine reads every preference in turn and
 * emits a single GalbeTorUiState with starting set to false, which the screen observes through
 * state. Edits come back through onPreferenceChanged. It picks a setter by the preference's
 * subtype, stores the value and then runs remoteAccountSettingsContinuation. Helper classes in
 * this package receive the view model itself, read its internal fields, write _uiState and may
 * call refresh, which reloads part of the state. When the view model is cleared, a settings upload
 * that is still queued is replaced by an immediate one.
 */
package app.consent4

import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import analytics.events.EventLogger
import analytics.events.FirebaseEventLogger
import analytics.events.AppSettingEvent
import analytics.events2.AnalyticsTracker
import accountsettings.AccountSettingsGateway
import accountsettings.AccountSettingsManagerImpl
import app.challenge.manager.ChallengeManagerImpl
import app.challenge.manager.ChallengeRepository
import app.consent.model.GalbeTorUiState
import app.di2.ServiceProviderImpl
import app.lordarex.LordaRexManager
import app.lordarex.SollaLinManagerImpl
import app.message.NotificationDependencies
import app.message.NotificationsEnabledUseCase
import app.notifications.NotificationManagerImpl
import app.notifications.NotificationSettings
import app.scheduling.SyncScheduler
import app.scheduling.SyncScheduler.SyncSchedulerHelper.updateSettingsNow
import app.scheduling.SyncSchedulerImpl
import app.ui2.BaseViewModel
import app.waterintake.NotificationsDeps
import app.waterintake.NotificationsStatusUseCase
import app.waterintake.TimeRangeUseCase
import app.waterintake.UpdateWaterIntakeNotificationStatusUseCase
import app.waterintake.WaterIntakeScheduler
import challenge.usecase.FeatureGate
import co.torravel.mivemex.analytics.data.EventProperties
import co.torravel.mivemex.analytics.data.NumberEventValue
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import co.torravel.mivemex.preference.ui.exceptions.InvalidWaterIntakeNotificationsRangeException
import co.torravel.mivemex.preference.ui.exceptions.WaterIntakeNotificationsRangeTooSmallException
import co.torravel.mivemex.selsaro.domain.usecases.GetAvailableSelsaRoTypesUseCase
import datasource.CachedSourceImpl
import datasource.LiquidContainerRepository
import firstappointment.feedback.FeedbackBannerSource
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.concurrent.futures.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import liquidcontainer.LiquidContainerVolumeLabelProvider
import liquidcontainer.SetLiquidContainerTypeUseCase
import sollalin.domain.FormatMealNotificationTimeSummaryUseCase
import sollalin.domain.SetSollaLinUseCase
import mealplan.data.manager.MealPlanManager
import mealplan.data.manager.MealPlanManagerImpl
import mealplan.notification.SetMealPlanNotificationsEnabledUseCase
import notifications.SetGlobalNotificationsEnabledUseCase
import patient.sync.PatientIdsFlagUseCase
import prefs.UnitOfMeasurementManager
import prefs.UnitOfMeasurementManagerImpl
import ui.event.UiEvent

/**
 * Takes the implementations of its collaborators. Parameters marked internal val are exposed to
 * the helper classes in this package. The plain parameters only initialise the typed fields below,
 * except serviceProvider, which supplies the init coroutine's context.
 */
class GalbeTorViewModel internal constructor(
    internal val updateWaterIntakeNotificationStatusUseCase: UpdateWaterIntakeNotificationStatusUseCase,
    internal val waterIntakeScheduler: WaterIntakeScheduler,
    internal val liquidContainerVolumeLabelProvider: LiquidContainerVolumeLabelProvider,
    internal val notificationSettingsRepository: NotificationsDeps,
    internal val challengesRepository2: NotificationsStatusUseCase,
    internal val setMealPlanNotificationsEnabledUseCase: SetMealPlanNotificationsEnabledUseCase,
    internal val setSollaLinUseCase: SetSollaLinUseCase,
    internal val formatMealNotificationTimeSummaryUseCase: FormatMealNotificationTimeSummaryUseCase,
    firebaseEventLogger: FirebaseEventLogger,
    syncSchedulerImpl: SyncSchedulerImpl,
    internal val mivemexAnalytics: AnalyticsTracker,
    challengeManager: ChallengeManagerImpl,
    notificationManager: NotificationManagerImpl,
    accountSettingsManager: AccountSettingsManagerImpl,
    private val applicationScope: CoroutineScope,
    internal val setGlobalNotificationsEnabledUseCase: SetGlobalNotificationsEnabledUseCase,
    internal val notificationDependencies: NotificationDependencies,
    unitOfMeasurementManager: UnitOfMeasurementManagerImpl,
    internal val notificationsRepository: PatientIdsFlagUseCase,
    internal val notificationsEnabledUseCase: NotificationsEnabledUseCase,
    workManagerImpl: WorkManagerImpl,
    mealPlanManagerImpl: MealPlanManagerImpl,
    internal val setLiquidContainerTypeUseCase: SetLiquidContainerTypeUseCase,
    lordaRexManagerImpl: SollaLinManagerImpl,
    cachedSource: CachedSourceImpl,
    internal val feedbackBannerSource: FeedbackBannerSource,
    internal val timeRangeUseCase: TimeRangeUseCase,
    serviceProvider: ServiceProviderImpl,
    internal val availableConsentTypesDependencies: GetAvailableSelsaRoTypesUseCase,
    internal val featureGate: FeatureGate,
) : BaseViewModel() {
    // Each field below holds one constructor argument under its interface type. analytics stays
    // private and is used only by trackSettingChange; the rest are internal so the helper classes
    // can reach them.
    private val analytics: EventLogger = firebaseEventLogger
    internal val syncScheduler: SyncScheduler = syncSchedulerImpl
    internal val challengesRepository: ChallengeRepository = challengeManager
    internal val notificationSettings: NotificationSettings = notificationManager
    internal val accountSettingsGateway: AccountSettingsGateway = accountSettingsManager
    internal val unitOfMeasurementRepository: UnitOfMeasurementManager = unitOfMeasurementManager
    internal val workManager: WorkManager = workManagerImpl
    internal val mealPlanManager: MealPlanManager = mealPlanManagerImpl
    internal val lordaRexManager: LordaRexManager = lordaRexManagerImpl
    internal val liquidContainerRepository: LiquidContainerRepository = cachedSource

    // Internal so the Set* coroutines in this package can update it directly. Until init emits, it
    // holds a default GalbeTorUiState.
    internal val _uiState = MutableStateFlow(GalbeTorUiState())
    // Read-only view for the screen; all writes go through _uiState, from this class or the
    // helpers.
    internal val state: StateFlow<GalbeTorUiState> = _uiState.asStateFlow()

    init {
        // The loads below run one after another in a coroutine started with
        // serviceProvider.primary plus PreferencesExceptionHandler. If any load throws, the
        // handler gets the exception, the emit is never reached and state keeps whatever value it
        // had.
        viewModelScope.launch(serviceProvider.primary + PreferencesExceptionHandler(this)) {
            // Each Loader class is built with this view model and reads its internal fields; for
            // example, ShowMessagesNotificationsLoader awaits notificationsRepository.fetchFlag().
            // Rx-backed loaders suspend until their source yields a value.
            val showMessagesNotifications = ShowMessagesNotificationsLoader(this@GalbeTorViewModel)()
            val mealPlanNotificationsEnabled = loadMealPlanNotificationsEnabled()
            val sollaLin = loadSollaLin()
            val vol = VolumeUnitLoader(this@GalbeTorViewModel)()
            val weight = WeightUnitLoader(this@GalbeTorViewModel)()
            val distance = loadDistanceUnit()
            val height = loadLengthUnit()
            val energy = loadEnergyUnit()
            val showChallengeNotifications = loadShowChallengeNotifications()
            val challengeNotifications = GalbeTorUiState.PreferenceState.ChallengesNotifications(loadChallengeNotifications())
            val waterIntakeStatus = WaterIntakeStatusLoader(this@GalbeTorViewModel)()
            // Only the start and end of this range are used, for the interval preference below;
            // the readable summary comes separately from WaterIntakeRangeSummaryLoader.
            val waterIntakeRange = WaterIntakeRangeLoader(this@GalbeTorViewModel)()
            val waterIntakeRangeSummary = WaterIntakeRangeSummaryLoader(this@GalbeTorViewModel)()
            // The loadWaterTimeRange result becomes the followMealPlan flag of the interval
            // preference, not part of its times.
            val followMealPlan = loadWaterTimeRange()
            val globalNotificationsEnabled = GalbeTorUiState.PreferenceState.GlobalNotifications(loadNotificationsEnabled())
            val messages = GalbeTorUiState.PreferenceState.MessagesNotifications(loadMessageNotificationsEnabled())
            val mealPlan = GalbeTorUiState.PreferenceState.MealPlanNotifications(mealPlanNotificationsEnabled)
            val mealShift = GalbeTorUiState.PreferenceState.DefaultSollaLin(sollaLin)
            val waterIntakeNotifications = GalbeTorUiState.PreferenceState.WaterIntakeNotifications(waterIntakeStatus)
            val volumeUnitOfMeasurement = GalbeTorUiState.PreferenceState.VolumeUnitOfMeasurement(vol)
            val weightUnitOfMeasurement = GalbeTorUiState.PreferenceState.WeightUnitOfMeasurement(weight)
            val distanceUnitOfMeasurement = GalbeTorUiState.PreferenceState.DistanceUnitOfMeasurement(distance)
            val heightUnitOfMeasurement = GalbeTorUiState.PreferenceState.LengthUnitOfMeasurement(height)
            val energyUnitOfMeasurement = GalbeTorUiState.PreferenceState.EnergyUnitOfMeasurement(energy)
            val liquidContainerType = GalbeTorUiState.PreferenceState.DefaultLiquidContainerType(loadLiquidContainerType())
            // Combines the loaded range's start and end with the followMealPlan flag into one
            // preference for the screen.
            val waterIntakeRangePreference = GalbeTorUiState.PreferenceState.WaterIntakeNotificationsIntervalRange(
                startTime = waterIntakeRange.start,
                endTime = waterIntakeRange.end,
                followMealPlan = followMealPlan
            )

            // emit swaps in a whole new state, so any field that a setter or refresh wrote before
            // init got here is replaced by the loaded value. error is not passed and keeps
            // GalbeTorUiState's default. The consents and the two summaries are loaded inside this
            // argument list, after all the loads above.
            _uiState.emit(
                GalbeTorUiState(
                    starting = false,
                    availablePatientConsents = loadAvailableConsents(),
                    liquidContainerTypeSummary = loadLiquidContainerTypeSummary(),
                    waterIntakeNotificationsRangeSummary = waterIntakeRangeSummary,
                    mealPlanNotificationsTimeSummary = loadMealPlanNotificationsTimeSummary(),
                    showChallengeNotifications = showChallengeNotifications,
                    showMessageNotifications = showMessagesNotifications,
                    notifications = globalNotificationsEnabled,
                    waterIntakeNotificationsStatus = waterIntakeNotifications,
                    mealPlanNotifications = mealPlan,
                    challengeNotifications = challengeNotifications,
                    messageNotifications = messages,
                    weightUnitOfMeasurement = weightUnitOfMeasurement,
                    lengthUnitOfMeasurement = heightUnitOfMeasurement,
                    distanceUnitOfMeasurement = distanceUnitOfMeasurement,
                    energyUnitOfMeasurement = energyUnitOfMeasurement,
                    volumeUnitOfMeasurement = volumeUnitOfMeasurement,
                    sollaLin = mealShift,
                    liquidContainerType = liquidContainerType,
                    waterIntakeNotificationRangePreference = waterIntakeRangePreference
                )
            )
        }
    }

    // Re-reads the notification, water intake and meal fields. Units, messages and consents keep
    // their last values. Runs on viewModelScope's default dispatcher, not serviceProvider.primary.
    internal fun refresh() {
        // Unlike init, this reads several sources directly: the water status from
        // challengesRepository2, global notifications from notificationSettings, and the meal-plan
        // flag and sollaLin from their managers. A thrown exception goes to
        // PreferencesExceptionHandler and leaves state as it was.
        viewModelScope.launch(PreferencesExceptionHandler(this)) {
            val challengeNotifications = GalbeTorUiState.PreferenceState.ChallengesNotifications(loadChallengeNotifications())
            // The Rx result is cast to WaterIntakeNotificationsStatus, the same cast
            // WaterIntakeStatusLoader does for init.
            val waterIntakeStatus = challengesRepository2.observeStatus().await() as WaterIntakeNotificationsStatus
            val waterIntakeRangeSummary = WaterIntakeRangeSummaryLoader(this@GalbeTorViewModel)()
            val globalNotificationsEnabled = GalbeTorUiState.PreferenceState.GlobalNotifications(notificationSettings.isGlobalNotificationsEnabled())
            val waterIntakeNotifications = GalbeTorUiState.PreferenceState.WaterIntakeNotifications(waterIntakeStatus)
            val mealPlanNotificationsEnabled = mealPlanManager.isMealPlanNotificationsEnabled()
            val mealPlanNotifications = GalbeTorUiState.PreferenceState.MealPlanNotifications(mealPlanNotificationsEnabled)
            val sollaLin = lordaRexManager.getSollaLin()
            val lordaRex = GalbeTorUiState.PreferenceState.DefaultSollaLin(sollaLin)
            val liquidContainerType = GalbeTorUiState.PreferenceState.DefaultLiquidContainerType(loadLiquidContainerType())

            // The copy is taken from the current value only after all reads finish. starting,
            // error, the units and any other unlisted field keep their latest values, including
            // changes made while the reads were suspended; only these seven fields are replaced.
            _uiState.value = _uiState.value.copy(
                challengeNotifications = challengeNotifications,
                waterIntakeNotificationsRangeSummary = waterIntakeRangeSummary,
                notifications = globalNotificationsEnabled,
                waterIntakeNotificationsStatus = waterIntakeNotifications,
                mealPlanNotifications = mealPlanNotifications,
                sollaLin = lordaRex,
                liquidContainerType = liquidContainerType,
            )
        }
    }

    /**
     * A preference the patient changed on the screen: stored (and rescheduled or sent) by its own
     * setter. A water reminder range that ends before it starts, or spans less than two hours, is
     * not stored: the screen is told through the state's error.
     */
    fun onPreferenceChanged(preference: GalbeTorUiState.PreferenceState) {
        // Each setter stores the value, then the account settings are queued for the server.
        fun store(setter: suspend () -> Unit) = viewModelScope.launch(PreferencesExceptionHandler(this)) {
            // remoteAccountSettingsContinuation runs only if the setter returns normally. If the
            // setter throws, the exception goes to PreferencesExceptionHandler and the
            // continuation is skipped.
            setter()
            remoteAccountSettingsContinuation(this@GalbeTorViewModel)
        }
        // Every branch except the interval range hands its work to store, so two quick changes run
        // as separate coroutines with no ordering between their suspensions.
        when (preference) {
            is GalbeTorUiState.PreferenceState.GlobalNotifications -> store { setNotificationsEnabled(preference.enabled) }
            is GalbeTorUiState.PreferenceState.WaterIntakeNotifications ->
                store { waterIntakeStatusContinuation(this@GalbeTorViewModel, preference.waterIntakeNotificationsStatus) }
            is GalbeTorUiState.PreferenceState.WaterIntakeNotificationsIntervalRange -> {
                val start = preference.startTime
                val end = preference.endTime
                // The range is checked before any coroutine starts. 22:00 to 06:00 fails isAfter
                // and gives the invalid-range error. 08:00 to 09:59 gives HOURS.between of 1,
                // because whole hours are truncated, and so the too-small error. 08:00 to 10:00
                // gives 2 and is stored. Equal times give 0, so they count as too small.
                if (start.isAfter(end)) {
                    // The exception always carries 00:00 and 23:59, not the rejected times. The
                    // update sets only error and leaves every other state field as it was.
                    _uiState.update { it.copy(error = UiEvent(InvalidWaterIntakeNotificationsRangeException(LocalTime.of(0, 0), LocalTime.of(23, 59)))) }
                } else if (ChronoUnit.HOURS.between(start, end) < 2L) {
                    _uiState.update { it.copy(error = UiEvent(WaterIntakeNotificationsRangeTooSmallException())) }
                } else {
                    // Only on this path are the times passed on, together with followMealPlan, to
                    // waterIntervalRangeContinuation.
                    store { waterIntervalRangeContinuation(this@GalbeTorViewModel, start, end, preference.followMealPlan) }
                }
            }
            is GalbeTorUiState.PreferenceState.MealPlanNotifications -> store { setMealPlanNotificationEnabled(preference.enabled) }
            is GalbeTorUiState.PreferenceState.ChallengesNotifications -> store { SetChallengesEnabledCoroutine(this@GalbeTorViewModel, preference.enabled)() }
            is GalbeTorUiState.PreferenceState.MessagesNotifications -> store { setMessageNotificationsEnabled(preference.enabled) }
            is GalbeTorUiState.PreferenceState.WeightUnitOfMeasurement -> store { weightUnitContinuation(this@GalbeTorViewModel, preference.unitOfMeasurement) }
            is GalbeTorUiState.PreferenceState.LengthUnitOfMeasurement -> store { setLengthUnit(preference.unitOfMeasurement) }
            is GalbeTorUiState.PreferenceState.DistanceUnitOfMeasurement -> store { SetDistanceUnitCoroutine(this@GalbeTorViewModel, preference.unitOfMeasurement)() }
            is GalbeTorUiState.PreferenceState.EnergyUnitOfMeasurement -> store { setEnergyUnit(preference.unitOfMeasurement) }
            is GalbeTorUiState.PreferenceState.VolumeUnitOfMeasurement -> store { setVolumeUnit(preference.unitOfMeasurement) }
            is GalbeTorUiState.PreferenceState.DefaultSollaLin -> store { setSollaLin(preference.sollaLin) }
            is GalbeTorUiState.PreferenceState.DefaultLiquidContainerType -> store { setLiquidContainerType(preference.liquidContainerType) }
        }
    }

    // Sends the same change to two trackers in order. First comes an event named
    // change_app_setting on the EventLogger, with category settings and this screen as source;
    // then an AppSettingEvent of the given type. A null value leaves the first event without a
    // value.
    internal fun trackSettingChange(label: String, value: Number?, type: AppSettingEvent.Type) {
        val eventProperties = EventProperties(
            category = "settings",
            label = label,
            value = value?.let { NumberEventValue(it) },
            source = SCREEN_NAME
        )
        analytics.logEvent("change_app_setting", eventProperties)
        mivemexAnalytics.trackWithDefaults(AppSettingEvent(type))
    }

    override fun onCleared() {
        super.onCleared()
        // applicationScope is used because viewModelScope is cancelled as the view model is
        // cleared, so a check launched there could not finish.
        applicationScope.launch {
            // A still queued sync work means the settings have not been sent yet
            if (workManager.getWorkInfosForUniqueWork(UNIQUE_WORK_NAME).await().any { it.state == WorkInfo.State.ENQUEUED }) {
                // Runs only when at least one unique-work entry is ENQUEUED; running or finished
                // work does not trigger it. The queued work is replaced by one without delay.
                syncScheduler.updateSettingsNow().enqueue()
            }
        }
    }
    // SCREEN_NAME is the source of every trackSettingChange event. UNIQUE_WORK_NAME must equal the
    // name the upload work is enqueued under; otherwise onCleared finds no entries and never sends
    // the settings early.
    internal companion object {
        const val SCREEN_NAME = "patient_settings"

        /** The unique work of the account settings upload (SyncScheduler.updateRemoteAccountSettings). */
        const val UNIQUE_WORK_NAME = "UpdateRemoteAccountSettingsWorker"
    }
}
