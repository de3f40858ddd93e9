/*
 * Handles a reminder broadcast by reading a date and a scheduled trigger time from the intent. If
 * the trigger time falls in the current minute, it asks a use case whether a reminder is due for
 * that date. When one is due, it awaits a single value from the injected repository's observable
 * and uses it as the large icon. It then posts a food-diary notification that opens the patient
 * dashboard on the food diary screen.
 */
package co.torravel.mivemex.privavex.receiver

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import analytics.events2.putNotificationTypeExtras
import app.android.PendingIntents
import androidx.core.content.ContextCompat
import app.privavex.receiver.PrivaVexReminderReceiver
import app.sync.SyncRepository
import app.database.toLocalDateTime
import app.lambdas.LocalDateUtils
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.PatientScreen
import privavex.usecase.ShowPrivaVexReminderNotificationUseCase
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.rx3.awaitSingleOrNull

class CreatePrivaVexReminderNotificationReceiver : PrivaVexReminderReceiver() {
    /**
     * All three fields are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: NotificationManagerCompat
    lateinit var showPrivaVexReminderNotificationUseCase: ShowPrivaVexReminderNotificationUseCase
    lateinit var getProfessionalNotificationAvatarUseCase: SyncRepository

    override suspend fun handleReceive(
        context: Context,
        intent: Intent,
    ) {
        if (context != null && intent != null) {
            // A missing extra yields the -1 default, and the check below then skips the whole
            // broadcast.
            val dateMillis = intent.getLongExtra("param_date", -1)
            val triggerDateMillis = intent.getLongExtra("param_trigger_date", -1)

            if (dateMillis != -1L && triggerDateMillis != -1L) {
                val gmtDate = LocalDateUtils.toLocalDate(dateMillis)
                // Both times are cut to whole minutes before comparing. A trigger of 08:00:00.000
                // matches a receive at 08:00:42, but a receive at 08:01:03 does not and shows
                // nothing.
                val triggerDate = triggerDateMillis.toLocalDateTime().truncatedTo(ChronoUnit.MINUTES)
                val currentDate = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
                // Only notify when the alarm fires at the minute it was scheduled for
                if (triggerDate == currentDate) {
                    buildAndTriggerNotification(context, gmtDate)
                }
            }
        }
    }

    /**
     * Suspends while the use case and avatar fetch run. Nothing is posted when the use case
     * returns false or no avatar arrives.
     */
    @SuppressLint("MissingPermission")
    suspend fun buildAndTriggerNotification(
        context: Context,
        date: LocalDate,
    ) {
        if (showPrivaVexReminderNotificationUseCase(date)) {
            // awaitSingleOrNull gives null if the observable completes without emitting, which
            // skips the notification.
            val avatar = getProfessionalNotificationAvatarUseCase.createSyncObservable().awaitSingleOrNull()
            avatar?.let {
                // On Android 8 and later, the notification is only displayed if a channel with
                // this id is registered.
                val notification = NotificationCompat.Builder(context, "food_diary_notifications").run {
                    setStyle(NotificationCompat.BigTextStyle())
                    val intent =
                        PatientDashboardActivity.createIntent(
                            context = context,
                            patientScreen = PatientScreen.FOOD_DIARY,
                            fromMedicalForm = false,
                            fromDeepLink = false,
                        ).putNotificationTypeExtras(
                            type = "food_diary_reminder",
                            sentTime = LocalTime.now(),
                        )
                    // FLAG_UPDATE_CURRENT replaces the extras of an existing matching
                    // PendingIntent, so the tapped intent carries this notification's sentTime.
                    setContentIntent(
                        PendingIntents.getActivityFlagged(
                            context,
                            7065285,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT,
                        )
                    )
                    setContentTitle(
                        context.getString(R.string.push_notification_food_diary_title)
                    )
                    setContentText(
                        context.getString(R.string.push_notification_food_diary_message_custom)
                    )
                    setSmallIcon(R.drawable.ic_mivemex_notification)
                    setColor(ContextCompat.getColor(context, R.color.indigo))
                    setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    setLargeIcon(it)
                    setAutoCancel(true)
                    build()
                }
                // Tag and id together identify the notification, so a later reminder replaces the
                // one already shown instead of stacking.
                notificationManager.notify(
                    "food_diary_reminder",
                    7065285,
                    notification,
                )
            }
        }
    }
}
