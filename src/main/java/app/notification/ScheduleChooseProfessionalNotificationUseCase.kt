package app.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.android.PendingIntents
import app.database.DateTimeUtils
import co.torravel.mivemex.professional.ui.receiver.CreateChooseProfessionalNotificationReceiver
import java.time.LocalDateTime

/**
 * Sets the daily alarm of the "choose a professional" reminder, first at the next 12:00. The
 * receiver decides each time whether the reminder is posted (only between 12:00 and 14:00).
 * Setting it again replaces the earlier alarm.
 */
class ScheduleChooseProfessionalNotificationUseCase(
    private val context: Context,
    private val alarmManager: AlarmManager,
) {
    operator fun invoke() {
        val now = LocalDateTime.now()
        val noon = now.toLocalDate().atTime(12, 0)
        val firstTrigger = if (noon.isAfter(now)) noon else noon.plusDays(1)
        val intent = Intent(context, CreateChooseProfessionalNotificationReceiver::class.java)
        val pendingIntent = PendingIntents.getBroadcastFlagged(
            context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP, DateTimeUtils.toMillis(firstTrigger), AlarmManager.INTERVAL_DAY, pendingIntent
        )
    }

    private companion object {
        const val REQUEST_CODE = 223455
    }
}
