/*
 * Sets exact alarms for today's remaining intake reminder times and records their request codes.
 * invoke first checks whether notifications may be created, gets a start and end time, and asks
 * the time provider for the times between them. It keeps the times still ahead of now and sets one
 * broadcast alarm per time, carrying that time's timestamp, then saves all the codes to
 * preferences.
 */
package app.waterintake

import android.app.PendingIntent
import android.content.Intent
import app.android.AlarmScheduler
import app.android.PendingIntents
import app.database.DateTimeUtils
import co.torravel.mivemex.waterintake.receiver.CreateWaterIntakeNotificationReceiver
import java.time.LocalDate
import java.time.LocalDateTime
import java.math.BigInteger
import kotlinx.coroutines.rx3.await

class ScheduleTodayNotificationsInvoke(
    private val deps: ScheduleDependencies,
) {
    suspend operator fun invoke() {
        with(deps) {
            // Nothing is scheduled when the check says no notifications should be set
            if (!notificationConfig()) return

            val (startTime, endTime) = intakeRepository.invoke()

            // await suspends until the Rx source emits the list of times.
            val times = timeProvider.getAvailableTimes(startTime, endTime).await()

            val today = LocalDate.now()
            // Indices are counted after past times are dropped, so codes number only future times
            // from 0; at 10:00, times 08:00, 12:00 and 18:00 give indices 0 and 1 for 12:00 and
            // 18:00.
            val requestCodes = times.map { it.atDate(today) }
                .filter { it.isAfter(LocalDateTime.now()) }
                .withIndex()
                .map { (index, dateTime) ->
                    // Request code is the fixed prefix followed by the position of the time
                    val requestCode = BigInteger("6068603$index").toInt()
                    val intent = Intent(context, CreateWaterIntakeNotificationReceiver::class.java)
                        .putExtra("param_trigger_timestamp", DateTimeUtils.toTimestamp(dateTime))
                    val pendingIntent = PendingIntents.getBroadcastFlagged(
                        context,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    AlarmScheduler.setExactAlarm(alarmManager, DateTimeUtils.toTimestamp(dateTime), pendingIntent)
                    requestCode.toString()
                }

            val editor = preferences.edit()
            // The codes are copied into an ArrayList and stored under one key, in alarm order.
            editor.putStringList("water_intake_notifications_alarm_request_codes", ArrayList(requestCodes))
            editor.commit()
        }
    }
}
