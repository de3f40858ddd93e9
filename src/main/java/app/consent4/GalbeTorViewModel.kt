package app.consent4

import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.impl.WorkManagerImpl
import analytics.events.EventLogger
import analytics.events.FirebaseEventLogger
import analytics.events.AppSettingEvent
import analytics.events2.AnalyticsTracker
import accountsettings.AccountSettingsGateway
import accountsettings.AccountSettingsManagerImpl
import challenge.ChallengeManagerImpl
import app.challenge.manager.ChallengeRepository
import app.consent.model.GalbeTorUiState
import app.di2.ServiceProviderImpl
import app.lordarex.LordaRexManager
import app.lordarex.LordaRexManagerImpl
import app.message.NotificationDependencies
import app.message.NotificationsEnabledUseCase
import app.notifications.NotificationManagerImpl
import app.notifications.NotificationSettings
import app.scheduling.SyncScheduler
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
import datasource.CachedSourceImpl
import datasource.LiquidContainerRepository
import firstappointment.feedback.FeedbackBannerSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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
import selsaro.usecase.AvailableConsentTypesDependencies
import prefs.UnitOfMeasurementManager
import prefs.UnitOfMeasurementManagerImpl

/**
 * Builds the whole preferences screen state once at init. refresh re-reads only part of it.
 * onCleared pushes settings whose sync is still queued.
 */
class GalbeTorViewModel constructor(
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
    private val setGlobalNotificationsEnabledUseCase: SetGlobalNotificationsEnabledUseCase,
    internal val notificationDependencies: NotificationDependencies,
    unitOfMeasurementManager: UnitOfMeasurementManagerImpl,
    internal val notificationsRepository: PatientIdsFlagUseCase,
    private val notificationsEnabledUseCase: NotificationsEnabledUseCase,
    workManagerImpl: WorkManagerImpl,
    mealPlanManagerImpl: MealPlanManagerImpl,
    private val setLiquidContainerTypeUseCase: SetLiquidContainerTypeUseCase,
    lordaRexManagerImpl: LordaRexManagerImpl,
    cachedSource: CachedSourceImpl,
    internal val feedbackBannerSource: FeedbackBannerSource,
    internal val timeRangeUseCase: TimeRangeUseCase,
    serviceProvider: ServiceProviderImpl,
    internal val availableConsentTypesDependencies: AvailableConsentTypesDependencies,
    private val featureGate: FeatureGate,
) : BaseViewModel() {
    // Concrete implementations arrive through the constructor but are kept typed as their
    // interfaces, so the rest of the class only uses the interface members.
    private val analytics: EventLogger = firebaseEventLogger
    private val syncScheduler: SyncScheduler = syncSchedulerImpl
    internal val challengesRepository: ChallengeRepository = challengeManager
    private val notificationSettings: NotificationSettings = notificationManager
    internal val accountSettingsGateway: AccountSettingsGateway = accountSettingsManager
    internal val unitOfMeasurementRepository: UnitOfMeasurementManager = unitOfMeasurementManager
    private val workManager: WorkManager = workManagerImpl
    private val mealPlanManager: MealPlanManager = mealPlanManagerImpl
    private val lordaRexManager: LordaRexManager = lordaRexManagerImpl
    private val liquidContainerRepository: LiquidContainerRepository = cachedSource

    // Internal so the Set* coroutines in this package can update it directly. Until init emits, it
    // holds a default GalbeTorUiState.
    internal val _uiState = MutableStateFlow(GalbeTorUiState())
    // Read-only view for observers; all writes go through _uiState.
    internal val state: StateFlow<GalbeTorUiState> = _uiState.asStateFlow()

    init {
        // Loads run one after another on serviceProvider.primary. If any await throws, nothing is
        // emitted and the default state stays.
        viewModelScope.launch(serviceProvider.primary) {
            val showMessagesNotifications = ShowMessagesNotificationsLoader(this@GalbeTorViewModel)()
            val mealPlanNotificationsEnabled = mealPlanManager.observeMealPlanNotificationsEnabled()
            val sollaLin = lordaRexManager.observeSollaLin()
            val vol = VolumeUnitLoader(this@GalbeTorViewModel)()
            val weight = WeightUnitLoader(this@GalbeTorViewModel)()
            val distance = unitOfMeasurementRepository.getDistanceUnits().await()
            val height = unitOfMeasurementRepository.getHeightUnits().await()
            // Read only here; refresh never re-checks the feature gate, so a change shows only
            // after the view model is recreated.
            val hasAutoShiftMealTimesWhenLogging = featureGate.isEnabled(Feature.AutoShiftMealTimesWhenLogging)

            // True only when the stored mode equals Passive; any other mode is false.
            val passive = GalbeTorUiState.PreferenceState.FoodTrackingPassiveMode(prefs.FoodTrackingModePreferences.getFoodTrackingMode().value == FoodTrackingModeData.Passive)
            val challengeNotifications = GalbeTorUiState.PreferenceState.ChallengesNotifications(challengesRepository.isNotificationsEnabled())
            val waterIntakeStatus = WaterIntakeStatusLoader(this@GalbeTorViewModel)()
            val waterIntakeRange = WaterIntakeRangeLoader(this@GalbeTorViewModel)()
            val waterIntakeRangeSummary = WaterIntakeRangeSummaryLoader(this@GalbeTorViewModel)()
            val globalNotificationsEnabled = GalbeTorUiState.PreferenceState.GlobalNotifications(notificationSettings.isGlobalNotificationsEnabled())
            val messages = GalbeTorUiState.PreferenceState.MessagesNotifications(showMessagesNotifications)
            val mealPlan = GalbeTorUiState.PreferenceState.MealPlanNotifications(mealPlanNotificationsEnabled)
            val mealShift = GalbeTorUiState.PreferenceState.SollaLin(sollaLin)
            val waterIntakeNotifications = GalbeTorUiState.PreferenceState.WaterIntakeNotifications(notificationSettings.isWaterIntakeNotificationEnabled())
            val volumeUnitOfMeasurement = GalbeTorUiState.PreferenceState.VolumeUnitOfMeasurement(vol)
            val weightUnitOfMeasurement = GalbeTorUiState.PreferenceState.WeightUnitOfMeasurement(weight)
            val distanceUnitOfMeasurement = GalbeTorUiState.PreferenceState.DistanceUnitOfMeasurement(distance)
            val heightUnitOfMeasurement = GalbeTorUiState.PreferenceState.HeightUnitOfMeasurement(height)
            val remindLimitHc = GalbeTorUiState.PreferenceState.RemindComplexCarbsLimit(prefs.HealthCoachSettingsPreferences.getRemindComplexCarbsLimit().value)
            val remindLimitAlc = GalbeTorUiState.PreferenceState.RemindComplexCarbsLimit(prefs.HealthCoachSettingsPreferences.getRemindSimpleCarbsLimit().value)
            val sharingNutritionConsent = GalbeTorUiState.PreferenceState.SharingNutritionConsent(notificationsEnabledUseCase())
            val waterIntakeActions = GalbeTorUiState.PreferenceState.WaterIntakeActions()
            // The banner is shown unless the dismissal flag is exactly true, so a null flag still
            // shows it.
            val feedbackBanner = GalbeTorUiState.PreferenceState.FeedbackBanner(feedbackBannerSource.hasDismissedFeedbackBanner.value != true)
            val liquidContainerSettings = GalbeTorUiState.PreferenceState.LiquidContainerSettings(
                container = prefs.LiquidContainerSettingsPreferences.getLiquidContainerType().value,
                customVolumeMl = prefs.LiquidContainerSettingsPreferences.getLiquidContainerCustomVolumeMl().value
            )
            val autoShiftMealTimesWhenLogging = GalbeTorUiState.PreferenceState.AutoShiftMealTimesWhenLogging(hasAutoShiftMealTimesWhenLogging)

            // Replaces the entire state rather than copying. Any Set* update applied before this
            // point is overwritten by the values loaded above.
            _uiState.emit(
                GalbeTorUiState(
                    passiveMode = passive,
                    challengeNotifications = challengeNotifications,
                    waterIntakeStatus = waterIntakeStatus,
                    waterIntakeRange = waterIntakeRange,
                    waterIntakeRangeSummary = waterIntakeRangeSummary,
                    globalNotifications = globalNotificationsEnabled,
                    waterIntakeNotifications = waterIntakeNotifications,
                    messagesNotifications = messages,
                    mealPlanNotifications = mealPlan,
                    sollaLin = mealShift,
                    volumeUnitOfMeasurement = volumeUnitOfMeasurement,
                    weightUnitOfMeasurement = weightUnitOfMeasurement,
                    distanceUnitOfMeasurement = distanceUnitOfMeasurement,
                    heightUnitOfMeasurement = heightUnitOfMeasurement,
                    remindLimitHealthCoach = remindLimitHc,
                    remindLimitAlcohol = remindLimitAlc,
                    sharingNutritionConsent = sharingNutritionConsent,
                    waterIntakeActions = waterIntakeActions,
                    liquidContainerSettings = liquidContainerSettings,
                    feedbackBanner = feedbackBanner,
                    autoShiftMealTimesWhenLogging = autoShiftMealTimesWhenLogging
                )
            )
        }
    }

    // Re-reads notification, water intake, meal, container, banner and passive-mode fields. Units,
    // messages, consent, remind limits and auto-shift keep their last values. Runs on
    // viewModelScope's default dispatcher, not serviceProvider.primary.
    internal fun refresh() {
        viewModelScope.launch {
            val passive = GalbeTorUiState.PreferenceState.FoodTrackingPassiveMode(prefs.FoodTrackingModePreferences.getFoodTrackingMode().value == FoodTrackingModeData.Passive)
            val challengeNotifications = GalbeTorUiState.PreferenceState.ChallengesNotifications(challengesRepository.isNotificationsEnabled())
            // Reads the same sources as the init loaders, but calls them directly.
            val waterIntakeStatus = challengesRepository2.getStatus().await()
            val waterIntakeRange = timeRangeUseCase.getTimeRange()
            val waterIntakeRangeSummary = notificationSettingsRepository.getRangeSummaryText().await()
            val globalNotificationsEnabled = GalbeTorUiState.PreferenceState.GlobalNotifications(notificationSettings.isGlobalNotificationsEnabled())
            val waterIntakeNotifications = GalbeTorUiState.PreferenceState.WaterIntakeNotifications(notificationSettings.isWaterIntakeNotificationEnabled())
            val mealPlanNotificationsEnabled = mealPlanManager.observeMealPlanNotificationsEnabled()
            val mealPlanNotifications = GalbeTorUiState.PreferenceState.MealPlanNotifications(mealPlanNotificationsEnabled)
            val sollaLin = lordaRexManager.observeSollaLin()
            val lordaRex = GalbeTorUiState.PreferenceState.SollaLin(sollaLin)
            val waterIntakeActions = GalbeTorUiState.PreferenceState.WaterIntakeActions()
            val feedbackBanner = GalbeTorUiState.PreferenceState.FeedbackBanner(feedbackBannerSource.hasDismissedFeedbackBanner.value != true)
            val liquidContainerSettings = GalbeTorUiState.PreferenceState.LiquidContainerSettings(
                container = prefs.LiquidContainerSettingsPreferences.getLiquidContainerType().value,
                customVolumeMl = prefs.LiquidContainerSettingsPreferences.getLiquidContainerCustomVolumeMl().value
            )

            // Copies from the value current at assignment, so fields not listed keep what init or
            // the Set* calls stored.
            _uiState.value = _uiState.value.copy(
                passiveMode = passive,
                challengeNotifications = challengeNotifications,
                waterIntakeStatus = waterIntakeStatus,
                waterIntakeRange = waterIntakeRange,
                waterIntakeRangeSummary = waterIntakeRangeSummary,
                globalNotifications = globalNotificationsEnabled,
                waterIntakeNotifications = waterIntakeNotifications,
                mealPlanNotifications = mealPlanNotifications,
                sollaLin = lordaRex,
                waterIntakeActions = waterIntakeActions,
                liquidContainerSettings = liquidContainerSettings,
                feedbackBanner = feedbackBanner,
            )
        }
    }

    // Logs to two sinks: a Firebase event with properties, and a tracker event keyed only by type.
    // A null value sends no eventValue.
    internal fun trackSettingChange(label: String, value: Number?, type: AppSettingEvent.Type) {
        val eventProperties = EventProperties(
            eventableType = "settings",
            featureName = label,
            eventValue = value?.let { NumberEventValue(it) },
            locationName = SCREEN_NAME
        )
        // The event name is fixed; label tells settings apart, e.g. "distance".
        analytics.logEvent("change_app_setting", eventProperties)
        mivemexAnalytics.trackWithDefaults(AppSettingEvent(type))
    }

    // viewModelScope is already cancelled at this point, so the check runs in applicationScope to
    // outlive the view model.
    override fun onCleared() {
        super.onCleared()
        applicationScope.launch {
            // A still queued sync work means the settings have not been sent yet
            if (workManager.getWorkInfosForUniqueWork(SyncScheduler.UNIQUE_WORK_NAME).await().any { it.state == WorkInfo.State.ENQUEUED }) {
                // Runs only when at least one unique-work entry is ENQUEUED; running or finished
                // work does not trigger it. The queued work itself is left in place.
                syncScheduler.updateSettingsNow().execute()
            }
        }
    }
    internal companion object {
        /**
         * Sent as locationName on every settings change event.
         */
        const val SCREEN_NAME = "patient_settings"
    }
}
