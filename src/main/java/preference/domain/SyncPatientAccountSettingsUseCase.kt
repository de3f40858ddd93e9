/*
 * Writes each non-null field of a fetched AccountSettings into the matching local setting: global,
 * challenge, meal and professional-message notifications, the meal reminder offset, water-intake
 * notifications and schedule, the default container, and five measurement units. Null fields are
 * skipped, so a partial settings object changes only what it carries. Several writes run inside
 * withContext on a dependency's primary dispatcher, and the Rx results are awaited, so the steps
 * run one after another. The sync invoke extension calls saveAccountSettings after deciding the
 * remote data is newer.
 */
package preference.domain

import accountsettings.AccountSettingsGateway
import app.challenge.manager.ChallengeManagerImpl
import app.challenge.manager.ChallengeRepository
import app.challenge.manager.setNotificationsEnable
import app.di2.ServiceProvider
import app.lordarex.ConsentTypeInfo
import app.message.NotificationDependencies
import app.message.SetNotificationsEnabledBlock
import app.patient2.PatientDataSource
import app.settings.AccountSettings
import app.waterintake.NotificationsStatusUseCase
import app.waterintake.SetNotificationStatusInvoke
import app.waterintake.SetNotificationStatusUseCase
import app.waterintake.WaterIntakeScheduler
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import liquidcontainer.setLiquidContainerTypeInvokeContinuation
import liquidcontainer.SetLiquidContainerTypeUseCase
import sollalin.domain.SetSollaLinUseCase
import mealplan.notification.SetMealPlanNotificationsEnabledUseCase
import notifications.SetGlobalNotificationsEnabledUseCase
import prefs.setDistanceUnitSuspend
import prefs.setEnergyUnitSuspend
import prefs.setLengthUnitSuspend
import prefs.setVolumeUnitSuspend
import prefs.setWeightUnitSuspend
import prefs.UnitOfMeasurementManager
import prefs.UnitOfMeasurementManagerImpl

/**
 * Holds the gateways and use cases that each setting is written through. apiClient and notifier
 * are both AccountSettingsGateway and are read by the sync invoke extension, which casts apiClient
 * to AccountSettingsManagerImpl.
 */
internal class SyncPatientAccountSettingsUseCase(
  val storage: ServiceProvider,
  val apiClient: AccountSettingsGateway,
  val notifier: AccountSettingsGateway,
  val settingsSource: PatientDataSource,
  val notificationSettings: SetMealPlanNotificationsEnabledUseCase,
  val reminderScheduler: SetSollaLinUseCase,
  val waterIntakeSettings: SetNotificationStatusUseCase,
  val reminderSettings: NotificationsStatusUseCase,
  val scheduleUpdater: WaterIntakeScheduler,
  val dailyGoals: NotificationDependencies,
  val unitSettings: UnitOfMeasurementManager,
  val notificationScheduler: SetGlobalNotificationsEnabledUseCase,
  val containerSettings: SetLiquidContainerTypeUseCase,
  val goalSettings: ChallengeRepository
) {

  /**
   * Fields are applied in a fixed order, with the water enable flag before the water schedule and
   * the units last. An exception at any step stops the rest, and fields written before it stay
   * written.
   */
  internal suspend fun saveAccountSettings(accountSettings: AccountSettings) {
    accountSettings.appNotificationsEnabled?.let { notificationScheduler(it) }
    accountSettings.challengeNotificationsEnabled?.let {
      val impl = goalSettings as ChallengeManagerImpl
      withContext(impl.dispatcherProvider.getPrimary()) { setNotificationsEnable(impl, it) }
    }
    accountSettings.mealNotificationsEnabled?.let {
      notificationSettings(it)
    }

    accountSettings.mealNotificationsOffsetInMinutes?.let {
      val offset = it.toInt()
      // The offset is matched by exact milliseconds. For example, 30 minutes gives 1,800,000 ms,
      // and the first ConsentTypeInfo whose millis equals that is used. If none matches, the
      // reminder is left unchanged.
      val shiftTime = ConsentTypeInfo.values().find { shiftTime -> shiftTime.millis == TimeUnit.MINUTES.toMillis(offset.toLong()) }
      shiftTime?.let {
        reminderScheduler(it)
      }
    }

    accountSettings.waterNotificationsEnabled?.let { setWaterIntakeNotifications(it) }

    // The schedule is written only when start, end and follows-meal-plan are all present, because
    // observeSchedule takes them together. If any one is null, none of them is written, and the !!
    // below rely on these checks.
    if (accountSettings.waterNotificationsStartTime != null &&
      accountSettings.waterNotificationsEndTime != null &&
      accountSettings.waterIntakeNotificationsFollowsMealPlan != null
    ) {
      scheduleUpdater.observeSchedule(
        startTime = accountSettings.waterNotificationsStartTime!!,
        endTime = accountSettings.waterNotificationsEndTime!!,
        followsMealPlan = accountSettings.waterIntakeNotificationsFollowsMealPlan!!
      ).await()
    }

    accountSettings.professionalMessageNotificationsEnabled?.let {
      withContext(dailyGoals.sessionStore.getPrimary()) { SetNotificationsEnabledBlock(dailyGoals, it).invoke() }
    }
    accountSettings.defaultWaterContainer?.let {
      withContext(containerSettings.settings.getPrimary()) { setLiquidContainerTypeInvokeContinuation(containerSettings, it) }
    }

    // Each unit write requires unitSettings to be a UnitOfMeasurementManagerImpl, or the cast
    // throws. The cast gives access to its dispatcher and the suspend setter.
    accountSettings.weightUnit?.let {
      val impl = unitSettings as UnitOfMeasurementManagerImpl
      withContext(impl.logger.getPrimary()) { setWeightUnitSuspend(impl, it) }
    }
    accountSettings.lengthUnit?.let {
      val impl = unitSettings as UnitOfMeasurementManagerImpl
      withContext(impl.logger.getPrimary()) { setLengthUnitSuspend(impl, it) }
    }
    accountSettings.volumeUnit?.let {
      val impl = unitSettings as UnitOfMeasurementManagerImpl
      withContext(impl.logger.getPrimary()) { setVolumeUnitSuspend(impl, it) }
    }
    accountSettings.energyUnit?.let {
      val impl = unitSettings as UnitOfMeasurementManagerImpl
      withContext(impl.logger.getPrimary()) { setEnergyUnitSuspend(impl, it) }
    }
    accountSettings.distanceUnit?.let {
      val impl = unitSettings as UnitOfMeasurementManagerImpl
      withContext(impl.logger.getPrimary()) { setDistanceUnitSuspend(impl, it) }
    }
  }

  /**
   * Maps the flag to NOTIFICATION_ENABLED or NOTIFICATIONS_DISABLED and stores it. When the
   * current status is NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY, the passed flag is ignored and that
   * status is kept.
   */
  suspend fun setWaterIntakeNotifications(enable: Boolean) {
    val enableStatus = WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED
    val disableStatus = WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED
    // Get the current notification status
    val status = reminderSettings.observeStatus().await()

    if (status == WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY) return

    val newStatus = if (enable) enableStatus else disableStatus
    withContext(waterIntakeSettings.dispatcherProvider.getPrimary()) { SetNotificationStatusInvoke(waterIntakeSettings, newStatus)() }
  }
}
