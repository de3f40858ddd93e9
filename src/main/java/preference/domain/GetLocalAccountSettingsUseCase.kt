/*
 * Collects the locally stored account settings from ten collaborators and combines them into one
 * AccountSettings value. invoke starts each lookup in its own async child of a coroutineScope, so
 * all lookups run concurrently. The call returns only after every child has finished. If any child
 * fails, the scope cancels the others and the error propagates to the caller. Rx sources are
 * bridged with the rx3 await extension, which suspends until the source yields its value.
 */
package preference.domain

import app.challenge.manager.ChallengeRepository
import app.message.NotificationsEnabledUseCase
import app.notifications.NotificationSettings
import app.settings.AccountSettings
import app.waterintake.TimeRangeUseCase
import firstappointment.feedback.FeedbackBannerSource
import app.waterintake.NotificationsStatusUseCase
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import datasource.LiquidContainerRepository
import sollalin.domain.GetSollaLinInMinutesUseCase
import mealplan.data.manager.MealPlanManager
import prefs.UnitOfMeasurementManager
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx3.await

/**
 * Holds no mutable state of its own, only the injected collaborators, so each invoke call does a
 * fresh read of every source.
 */
class GetLocalAccountSettingsUseCase(
    private val notificationManager: NotificationSettings,
    private val challengeManager: ChallengeRepository,
    private val waterIntakeNotificationsStatusRepository: NotificationsStatusUseCase,
    private val unitOfMeasurementManager: UnitOfMeasurementManager,
    private val waterContainerRepository: LiquidContainerRepository,
    private val timeRangeUseCase: TimeRangeUseCase,
    private val waterIntakeFollowsMealPlanRepository: FeedbackBannerSource,
    private val getSollaLinInMinutes: GetSollaLinInMinutesUseCase,
    private val professionalMessageNotificationsRepository: NotificationsEnabledUseCase,
    private val mealPlanManager: MealPlanManager
) {
    /**
     * Loads every locally stored setting concurrently and combines them into [AccountSettings].
     */
    suspend operator fun invoke(): AccountSettings = coroutineScope {
        val appNotificationsEnable =
            async { notificationManager.isGlobalNotificationsEnabled() }

        val challengeNotificationsEnabled =
            async { challengeManager.isNotificationsEnable() }

        val waterNotificationsEnabled =
            async {
                // Counts every status other than NOTIFICATIONS_DISABLED as enabled, so any new or
                // intermediate status value reads as true.
                waterIntakeNotificationsStatusRepository.observeStatus().await() !=
                    WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED
            }

        // All five unit lookups use the same unitOfMeasurementManager but run as separate
        // children, each suspending on its own Rx source.
        val energyUnit =
            async { unitOfMeasurementManager.observeEnergyUnits().await() }

        val weightUnit =
            async { unitOfMeasurementManager.observeWeightUnits().await() }

        val lengthUnit =
            async { unitOfMeasurementManager.observeLengthUnits().await() }

        val volumeUnit =
            async { unitOfMeasurementManager.observeVolumeUnits().await() }

        val distanceUnit =
            async { unitOfMeasurementManager.observeDistanceUnits().await() }

        val defaultWaterContainer =
            async { waterContainerRepository.createSource().await() }

        val mealNotificationsEnabled =
            async { mealPlanManager.isMealPlanNotificationsEnabled() }

        val waterIntakeNotificationsFollowsMealPlan =
            async { waterIntakeFollowsMealPlanRepository.createFeedbackFlow().await() }

        val mealNotificationsOffsetInMinutes =
            async {
                getSollaLinInMinutes().toInt()
            }

        val professionalMessageNotificationsEnabled =
            async {
                professionalMessageNotificationsRepository.observeNotificationsEnabled().await()
            }

        // The range is fetched once; its start and end are both read later from this Deferred, and
        // a second await on a completed Deferred returns the same result without calling
        // getTimeRange again.
        val waterIntakeNotificationTimeRange =
            async { timeRangeUseCase.getTimeRange() }

        // Arguments are positional, so their order must match the AccountSettings constructor, not
        // the launch order above. Meal values come before water values here, and the units run
        // weight, length, volume, energy, distance. Awaiting them one after another does not
        // serialise the work, because every child is already running.
        AccountSettings(
            appNotificationsEnable.await(),
            challengeNotificationsEnabled.await(),
            mealNotificationsEnabled.await(),
            mealNotificationsOffsetInMinutes.await(),
            waterNotificationsEnabled.await(),
            waterIntakeNotificationsFollowsMealPlan.await(),
            professionalMessageNotificationsEnabled.await(),
            waterIntakeNotificationTimeRange.await().start,
            waterIntakeNotificationTimeRange.await().end,
            defaultWaterContainer.await(),
            weightUnit.await(),
            lengthUnit.await(),
            volumeUnit.await(),
            energyUnit.await(),
            distanceUnit.await()
        )
    }
}
