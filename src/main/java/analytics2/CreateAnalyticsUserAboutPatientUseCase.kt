/*
 * Builds the analytics user profile for the current patient. invoke fetches the patient and, if
 * none is returned, sends back the default user: account type "patient", notification tags and the
 * fitness integration flag. If a patient exists, the default is copied with the phone number as
 * id, the record id and permission tags taken from the patient's flags. The default is built by
 * awaiting the fitness check and then getPatientNotifications, which reads five settings on
 * remoteConfig.primary and turns them into tags.
 */
package analytics2

import co.torravel.mivemex.enums.LiquidContainerType
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import datasource.CachedSourceImpl
import datasource.LiquidContainerRepository
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import analytics.events2.MivemexAnalyticsUser
import firstappointment.feedback.FeedbackBannerSource
import app.fitness.history.FitnessClientFactory
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import mealplan.notification.AreNotificationsEnabledCoroutine
import mealplan.notification.AreNotificationsEnabledUseCase
import notifications.CanCreateNotificationsUseCase
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl
import app.waterintake.NotificationsStatusUseCase

class CreateAnalyticsUserAboutPatientUseCase internal constructor(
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
     * These three parameters are kept under their interface types, so only members of those
     * interfaces can be called on them.
     */
    private val remoteConfig: ServiceProvider = remoteConfig
    private val patientDataSource: PatientDataSource = patientDataSource
    private val analyticsTracker: LiquidContainerRepository = analyticsTracker

    /**
     * createDefaultUser runs on both paths, so the fitness and notification reads always happen
     * after the patient fetch finishes.
     */
    suspend operator fun invoke(): MivemexAnalyticsUser {
        val patient = patientDataSource.fetchPatient().awaitSingleOrNull() ?: return createDefaultUser()
        return createDefaultUser().copy(
            id = patient.phoneNumber,
            patientId = patient.recordId,
            permissions = mutableListOf<String>().apply {
                // Tags follow this fixed order: a patient with conversations and meal analysis on
                // gets ["conv", "nutrinfo"], and with every flag off the list is empty.
                if (patient.conversationsEnabled) add("conv")
                if (patient.weightRegistrationEnabled) add("weight")
                if (patient.changeAppointmentStatusEnabled) add("appoint")
                if (patient.privaVexEnabled) add("diary")
                if (patient.displayMealAnalysis) add("nutrinfo")
            }

        )
    }

    private suspend fun createDefaultUser(): MivemexAnalyticsUser {
        // The fitness result is awaited before any notification read starts.
        val isFitnessActivated = settingsRepository.createClient().await()
        // integrations is ["fit_auto"] only when fitness is activated, otherwise empty.
        return MivemexAnalyticsUser(
            accountType = "patient",
            notifications = getPatientNotifications(),
            hasFitnessAppIntegrations = isFitnessActivated,
            integrations = if (isFitnessActivated) listOf("fit_auto") else emptyList(),
        )
    }

    /**
     * Results come back untyped and are cast by index, so the listOf order must match the indexes
     * 0 to 4 read below; a non-Boolean at a Boolean index throws ClassCastException.
     */
    private suspend fun getPatientNotifications(): List<String> {
        // Results in order: global, water, meals, water container, water-with-meal
        val results: List<Any?> = withContext(remoteConfig.primary) {
            // The five reads run one after another on remoteConfig.primary, each waiting for its
            // result.
            val isGlobalEnabled = notificationSettings.settings.isGlobalNotificationsEnabled()
            val isWaterNotificationEnabled = areWaterIntakeNotificationsEnabled()
            val isMealNotificationEnabled = mealsRepository.createFeedbackFlow().await()
            // An unknown container type later adds no container tag.
            val waterIntakeGoal = analyticsTracker.createSource().await()
            // A new AreNotificationsEnabledCoroutine wrapping waterIntakeRepository is built and
            // invoked on each call.
            val isWaterMealEnabled = AreNotificationsEnabledCoroutine(waterIntakeRepository)()
            listOf(isGlobalEnabled, isWaterNotificationEnabled, isMealNotificationEnabled, waterIntakeGoal, isWaterMealEnabled)
        }
        return mutableListOf<String>().apply {
            // Example: global and meals true, MEDIUM_BOTTLE, water and water-with-meal false gives
            // ["global", "meals", "wM"].
            if (results[0] as Boolean) add("global")
            if (results[1] as Boolean) add("water")
            if (results[2] as Boolean) add("meals")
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
     * Every status except NOTIFICATIONS_DISABLED counts as enabled.
     */
    private suspend fun areWaterIntakeNotificationsEnabled() = notificationStatus.observeStatus().await() != WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED
}
