package analytics2

import co.torravel.mivemex.enums.LiquidContainerType
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import datasource.CachedSourceImpl
import datasource.LiquidContainerRepository
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import events.AnalyticsUser
import firstappointment.feedback.FeedbackBannerSource
import app.fitness.history.FitnessClientFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import mealplan.notification.AreNotificationsEnabledUseCase
import notifications.CanCreateNotificationsUseCase
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl
import app.waterintake.NotificationsStatusUseCase

class CreateAnalyticsUserAboutPatientUseCase(
    remoteConfig: ServiceProviderImpl,
    patientDataSource: PatientRepositoryImpl,
    private val settingsRepository: FitnessClientFactory,
    analyticsTracker: CachedSourceImpl,
    private val notificationSettings: CanCreateNotificationsUseCase,
    private val notificationStatus: NotificationsStatusUseCase,
    private val waterIntakeRepository: AreNotificationsEnabledUseCase,
    private val mealsRepository: FeedbackBannerSource
) {

    /**
     * Constructor arguments are kept as their interface types, so the class depends only on those.
     */
    private val remoteConfig: ServiceProvider = remoteConfig
    private val patientDataSource: PatientDataSource = patientDataSource
    private val analyticsTracker: LiquidContainerRepository = analyticsTracker

    suspend operator fun invoke(): AnalyticsUser {
        // With no patient, the default user is returned without ids or configuration tags.
        val patient = patientDataSource.fetchPatient().await() ?: return createDefaultUser()
        // copy keeps profile, notifications and fitness fields from the default user.
        return createDefaultUser().copy(
            currentUserId = patient.phoneNumber,
            patientId = patient.localId,
            configurationStatus = mutableListOf<String>().apply {
                // Each true flag adds one tag, in the order checked.
                if (patient.conversationsEnabled) add("conv")
                if (patient.weightRegistrationEnabled) add("weight")
                if (patient.changeAppointmentStatusEnabled) add("appoint")
                if (patient.privaVexEnabled) add("diary")
                if (patient.displayMealAnalysis) add("nutrinfo")
            }

        )
    }

    private suspend fun createDefaultUser(): AnalyticsUser {
        // Awaited once and reused for both isFitnessActivated and wearableDevices.
        val isFitnessActivated = settingsRepository.createClient().await()
        return AnalyticsUser(
            profile = "patient",
            enabledEvents = getPatientNotifications(),
            isFitnessActivated = isFitnessActivated,
            wearableDevices = if (isFitnessActivated) listOf("fit_auto") else emptyList(),
        )
    }

    private suspend fun getPatientNotifications(): List<String> {
        // Results in order: global, water, meals, water container, water-with-meal
        val results = withContext(remoteConfig.default) {
            // The five reads run one after another on remoteConfig.default, each waiting for a
            // first emission.
            val isGlobalEnabled = notificationSettings.getGlobalNotificationEnabledStatus().first()
            val isWaterNotificationEnabled = areWaterIntakeNotificationsEnabled()
            val isMealNotificationEnabled = mealsRepository.shouldDisplayFeedbackBanner().first()
            // firstOrNull gives null on an empty flow, which later adds no container tag.
            val waterIntakeGoal = analyticsTracker.observeGoal().firstOrNull()
            val isWaterMealEnabled = waterIntakeRepository.areMealReminderEnabled().first()
            listOf(isGlobalEnabled, isWaterNotificationEnabled, isMealNotificationEnabled, waterIntakeGoal, isWaterMealEnabled)
        }
        return mutableListOf<String>().apply {
            // The casts rely on positions 0, 1, 2 and 4 holding Booleans.
            if (results[0] as Boolean) add("global")
            if (results[1] as Boolean) add("water")
            if (results[2] as Boolean) add("meals")
            // Null or any other container type adds no tag.
            when (results[3]) {
                LiquidContainerType.GLASS -> add("wS")
                LiquidContainerType.MEDIUM_BOTTLE -> add("wM")
                LiquidContainerType.LARGE_BOTTLE -> add("wL")
                else -> {}
            }
            if (results[4] as Boolean) add("wMeal")
        }
    }

    /**
     * Any status except NOTIFICATIONS_DISABLED counts as enabled.
     */
    private suspend fun areWaterIntakeNotificationsEnabled() = notificationStatus.observeStatus().await() != WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED
}
