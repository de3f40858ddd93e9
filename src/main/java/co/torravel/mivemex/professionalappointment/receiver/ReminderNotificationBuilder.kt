/*
 * Builds the reminder notification for one patient: a title with the patient's name, the default
 * notification sound, dismissal on tap, and a tap action that opens the professional dashboard on
 * a fixed page.
 */
package co.torravel.mivemex.professionalappointment.receiver

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity
import co.torravel.mivemex.patient.data.local.PatientEntity
import app.android.PendingIntents
import io.reactivex.rxjava3.functions.Function

class ReminderNotificationBuilder(
    private val receiver: CreateProfessionalAppointmentReminderNotificationReceiver,
    private val context: Context
) : Function<PatientEntity, Notification> {

    override fun apply(patient: PatientEntity): Notification {
        // The title is formatted with the patient's name.
        val title = context.getString(R.string.msg_professional_reminder_appointment, patient.name)
        // On Android 8.0 and later the channel id must name an existing channel, and that
        // channel's settings override setSound and setPriority.
        val builder = NotificationCompat.Builder(context, "appointments_notifications")
            .setColor(ContextCompat.getColor(context, R.color.gray_dark))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_professional_notification)
            .setContentTitle(title)
        // addNextIntent adds no parent activities, so the dashboard is the only activity in the
        // stack that the tap launches.
        val stackBuilder = TaskStackBuilder.create(context).apply {
            val startIntent =
                Intent(context, ProfessionalDashboardActivity::class.java).apply {
                    // Dashboard page to open
                    putExtra("professional_dashboard_activity.extra.page", 2)
                }
            addNextIntent(startIntent)
        }
        // The PendingIntent uses request code 0 and FLAG_UPDATE_CURRENT, so a matching
        // PendingIntent that already exists has its extras refreshed.
        val resultPendingIntent =
            PendingIntents.getPendingIntentFlagged(0, stackBuilder, PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(resultPendingIntent)
        return builder.build()
    }
}
