/*
 * Handles a scheduled water intake reminder broadcast and posts the notification only when the
 * alarm is on time and notifications are allowed. The trigger timestamp from the intent is
 * compared with the current minute, and a mismatch just logs and completes. Otherwise the patient
 * is fetched remotely, then a suspend check decides whether to notify. If it allows it, the
 * avatar, liquid containers and volume label are zipped into a builder whose result a mapper turns
 * into the Completable the base receiver runs.
 */
package co.torravel.mivemex.waterintake.receiver

import android.content.Context
import android.content.Intent

import app.database.DateTimeUtils
import app.patient2.PatientDataSource
import app.professional.ProfessionalAvatar
import app.sync.SyncRepository
import app.waterintake.CanCreateNotificationsUseCase

import datasource.LiquidContainerRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

import javax.inject.Inject

import kotlinx.coroutines.rx3.rxSingle

import liquidcontainer.LiquidContainerVolumeLabelProvider

import logging.AppLogger

import androidx.core.app.NotificationManagerCompat

import waterintake.notification.BaseNotificationReceiver
import waterintake.notification.WaterIntakeNotificationBuilder
import waterintake.notification.WaterIntakeNotificationMapper

class CreateWaterIntakeNotificationReceiver : BaseNotificationReceiver() {

    @Inject
    lateinit var patientManager: PatientDataSource

    @Inject
    lateinit var liquidContainerManager: LiquidContainerRepository

    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    @Inject
    lateinit var formatLiquidContainerTypeUseCase: LiquidContainerVolumeLabelProvider

    @Inject
    lateinit var canCreateWaterIntakeNotificationsUseCase: CanCreateNotificationsUseCase

    @Inject
    lateinit var getProfessionalNotificationAvatarUseCase: SyncRepository

    override fun handleNotification(context: Context?, intent: Intent?): Completable {
        return if (context != null && intent != null) {
            // -1 stands for a missing extra and goes unchanged into the minute comparison below.
            val triggerTimestamp = intent.getLongExtra("param_trigger_timestamp", -1L)
            val triggerTime = DateTimeUtils.fromTimestamp(triggerTimestamp)
            // Seconds and nanos are cut so the match is per minute; for example, 09:30:42.5
            // becomes 09:30 and matches a trigger at 09:30 but not one at 09:31.
            val now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
            // Only notify when the trigger fires in the minute it was scheduled for
            if (now != triggerTime) {
                AppLogger.getInstance().log("Skip water intake notification scheduled to $triggerTime")
                Completable.complete()
            } else {
                // The permission check runs only after the remote patient fetch emits; rxSingle
                // bridges the suspend call into Rx, and its Boolean picks the branch below.
                patientManager.fetchRemotePatient().flatMapSingle { rxSingle { canCreateWaterIntakeNotificationsUseCase() } }.flatMapCompletable { shouldNotify ->
                    if (shouldNotify) {
                        // Zip calls the lambda once all three sources have emitted; an error from
                        // any of them fails the returned Completable and no notification is built.
                        Single.zip(
                            getProfessionalNotificationAvatarUseCase.createSyncObservable().map(::ProfessionalAvatar).toSingle(),
                            liquidContainerManager.createSource(),
                            formatLiquidContainerTypeUseCase.getVolumeLabel()
                        ) { avatarUrl, liquidContainers, volume ->
                            WaterIntakeNotificationBuilder(this@CreateWaterIntakeNotificationReceiver, context).apply(
                                avatarUrl, liquidContainers, volume
                            )
                        }.flatMapCompletable { WaterIntakeNotificationMapper(this@CreateWaterIntakeNotificationReceiver).apply(it) }
                    } else {
                        // Completing instead of erroring lets the receiver finish quietly when
                        // notifications are not allowed.
                        Completable.complete()
                    }
                }
            }
        } else {
            // A null context or intent ends the work at once with nothing shown.
            Completable.complete()
        }
    }
}
