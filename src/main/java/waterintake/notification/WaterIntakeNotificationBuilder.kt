/*
 * Builds the water intake reminder notification from a professional's avatar, a liquid container
 * and that container's label. Tapping the body opens RecordWaterIntakeActivity. One action button
 * broadcasts the container's volume to WaterIntakeNotificationActionClickReceiver, and another
 * opens DisableWaterIntakeNotificationsDialogActivity. Every intent carries notification extras
 * stamped with the local time at which apply runs.
 */
package waterintake.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.android.PendingIntents
import app.functional2.TriFunction
import app.professional.ProfessionalAvatar
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.LiquidContainerType
import co.torravel.mivemex.waterintake.receiver.CreateWaterIntakeNotificationReceiver
import co.torravel.mivemex.waterintake.receiver.WaterIntakeNotificationActionClickReceiver
import co.torravel.mivemex.waterintake.view.DisableWaterIntakeNotificationsDialogActivity
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity
import analytics.events2.putNotificationClickExtras
import analytics.events2.putNotificationTypeExtras
import java.time.LocalTime

class WaterIntakeNotificationBuilder(
    private val receiver: CreateWaterIntakeNotificationReceiver,
    private val context: Context,
) : TriFunction<ProfessionalAvatar, LiquidContainerType, String, Notification> {

    @Suppress("LongMethod")
    override fun apply(
        professionalAvatar: ProfessionalAvatar,
        liquidContainer: LiquidContainerType,
        liquidContainerTypeSummary: String,
    ): Notification {
        val largeIcon = professionalAvatar.bitmap()
        // On Android 8.0 and later, the notification is shown only if a channel with this id has
        // already been created.
        return NotificationCompat.Builder(
            context,
            "water_intake_notifications"
        ).apply {

            // This intent tells RecordWaterIntakeActivity that the notification is its source, and
            // it carries the reminder type and the send time.
            val resultIntent = RecordWaterIntakeActivity.createIntent(
                    context,
                    null,
                    "patient_water_intake_reminder_notification",
                    null,
                    true
                ).putNotificationTypeExtras(
                type = "water_intake_reminder",
                sentTime = LocalTime.now()
            )

            // Request code 97070012 is also used by the glass action's broadcast. With
            // FLAG_UPDATE_CURRENT, a rebuild updates the extras of a matching existing pending
            // intent, so a tap delivers the newest send time.
            setContentIntent(
                PendingIntents.getActivityFlagged(
                    context,
                    97070012,
                    resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

            setContentTitle(context.getText(R.string.notification_water_intake_title))
            setContentText(context.getText(R.string.notification_water_intake_content_text))
            setSmallIcon(R.drawable.ic_app_notification_small)
            setColor(ContextCompat.getColor(context, R.color.notification_icon_color))
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setLargeIcon(largeIcon)
            // Tapping the notification body dismisses it; this setting does not make the action
            // buttons dismiss it.
            setAutoCancel(true)

            // The receiver gets the container's volumeMl under param_quantity, while the button
            // shows liquidContainerTypeSummary. Each LocalTime.now() call is separate, so the
            // three intents can carry slightly different times.
            val actionClickIntent = Intent(context, WaterIntakeNotificationActionClickReceiver::class.java)
                .putExtra("param_quantity", liquidContainer.volumeMl)
            addAction(
                R.drawable.ic_water_take_glass,
                liquidContainerTypeSummary,
                PendingIntents.getBroadcastFlagged(
                    context,
                    97070012,
                    actionClickIntent.putNotificationClickExtras("register_water_intake", LocalTime.now()),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            // The silence action uses its own request code, 97070013, and starts the dialog
            // activity as a new task.
            addAction(
                R.drawable.ic_cmd_close,
                context.getString(R.string.notification_water_intake_silence_action_button),
                PendingIntents.getActivityFlagged(
                    context,
                    97070013,
                    Intent(context, DisableWaterIntakeNotificationsDialogActivity::class.java).putNotificationClickExtras(
                        "disable_water_intake",
                        LocalTime.now()
                    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }.build()
    }
}
