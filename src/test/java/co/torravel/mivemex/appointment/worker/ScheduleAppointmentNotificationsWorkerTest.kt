/*
 * Exercises ScheduleAppointmentNotificationsWorker and the alarms it sets. setAlarms signs the
 * patient in and syncs her professional. It stores appointment 90 three hours ahead and
 * appointment 91 a week ahead, plus a one-hour reminder setting with id 1, then runs the worker
 * and returns the alarms sorted by trigger time. The first test checks which receivers are
 * scheduled and when. The others take the saved intents of those alarms and broadcast them,
 * sometimes with other appointment or setting ids, then read back the posted notifications by tag
 * and id.
 */
package co.torravel.mivemex.appointment.worker

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.database.DateTimeUtils
import app.di.AppComponent
import app.tasks2.AppointmentNotificationSettingRepository
import appointment.Appointment
import appointment.notification.AppointmentNotificationSetting
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.MainActivity
import co.torravel.mivemex.appointment.receiver.CreateAppointmentReminderNotificationReceiver
import co.torravel.mivemex.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver
import co.torravel.mivemex.enums.AppointmentStatus
import co.torravel.mivemex.enums.SchedulingStatus
import co.torravel.mivemex.enums.UnitOfMeasurement
import java.time.LocalDateTime
import java.util.Date
import java.util.Objects
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The worker a push message queues: it sets the alarms of the appointments of the next day, and they post the notices. */
@RunWith(RobolectricTestRunner::class)
class ScheduleAppointmentNotificationsWorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Dropping the nanoseconds lets the begin time pass unchanged through millisecond alarm times.
     * The trigger times compared in the first test can then equal the times derived from this
     * value exactly.
     */
    private val begin = LocalDateTime.now().plusHours(3).withNano(0)

    /** Ana's online appointment in three hours, one a week ahead (outside the worker's day), a one-hour reminder setting; the worker's alarms. */
    private fun setAlarms(): List<ShadowAlarmManager.ScheduledAlarm> {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app) // the notices show the professional's avatar
        val component = app.generatedComponent() as AppComponent
        runBlocking {
            // Only appointment 90 falls within the worker's next day. Appointment 91 exists so
            // that a second appointment with a valid link is stored for the later tests.
            for ((id, start) in listOf(90L to begin, 91L to begin.plusDays(7))) {
                component.appointmentManagerProvider.get().insert(Appointment().apply {
                    recordId = id
                    beginDate = DateTimeUtils.toDate(start)
                    endDate = DateTimeUtils.toDate(start.plusMinutes(45))
                    status = AppointmentStatus.SCHEDULED
                    schedulingStatus = SchedulingStatus.CONFIRMED
                    videoconferenceUrl = "https://example.test/call/$id"
                })
            }
        }
        // Reminder setting 1 is worth one hour, so appointment 90's reminder alarm is due at begin
        // minus one hour.
        AppointmentNotificationSettingRepository(app.session).saveAll(listOf(
            AppointmentNotificationSetting(1, Date(0), Date(0)).apply {
                timeValue = 1
                unitOfMeasureId = UnitOfMeasurement.HOUR.code
            }
        )).blockingAwait()
        // Without this permission and exact-alarm access, the worker and receivers could not set
        // exact alarms or post notices under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)

        val result = AppStart.runWorker(app, ScheduleAppointmentNotificationsWorker::class.java)

        assertTrue(result is ListenableWorker.Result.Success)
        // Sorting by trigger time puts the reminder (begin − 1 h) before the videoconference
        // notice (begin − 5 min). The later tests rely on this order when they take element 0 or
        // 1.
        return shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.sortedBy { it.triggerAtTime }
    }

    @Test
    fun theAppsWorkerSetsTheReminderAndTheVideoconferenceNoticeOfTheNextDaysAppointment() {
        // Exactly two alarms are expected, both for appointment 90. Appointment 91, a week ahead,
        // gets none.
        assertEquals(
            listOf(
                CreateAppointmentReminderNotificationReceiver::class.java.name to begin.minusHours(1),
                CreateAppointmentVideoconferenceNotificationReceiver::class.java.name to begin.minusMinutes(5),
            ),
            setAlarms().map {
                shadowOf(it.operation).savedIntent.component!!.className to
                    DateTimeUtils.toLocalDateTime(it.triggerAtTime)
            }
        )
    }

    @Test
    fun theAlarmsPostTheReminderThatCanBeDismissedAndTheVideoconferenceLink() {
        // The destructuring relies on the sorted order: reminder first, videoconference notice
        // second.
        val (reminder, videoconference) = setAlarms().map { shadowOf(it.operation).savedIntent }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Each receiver posts only in its alarm's minute: the alarms go off now.
        while (LocalDateTime.now().second > 50) Thread.sleep(1_000)
        for (alarm in listOf(reminder, videoconference)) {
            // The trigger time is the current moment, so each receiver treats its alarm as due
            // now.
            app.sendBroadcast(Intent(alarm).putExtra("param_trigger_datetime", System.currentTimeMillis()))
        }
        AppStart.idleUntil(10_000) { notifications.allNotifications.size == 2 }

        // The reminder's notification id is 210408 plus Objects.hash of the appointment and
        // setting ids. For (90, 1) that is 31 × (31 + 90) + 1 = 3752.
        val posted = notifications.getNotification("appointment_reminder", 210408 + Objects.hash(90L, 1L))
        assertEquals("Your appointment is in 1 hour", posted.extras.getString("android.title"))
        // The videoconference notice uses 210408 plus the appointment id. Its content intent opens
        // MainActivity carrying that appointment's link.
        val notice = shadowOf(notifications.getNotification("appointment_videoconference", 210408 + 90).contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, notice.component!!.className)
        assertEquals("https://example.test/call/90", notice.getStringExtra("param_videoconference_url"))

        // Her appointment is confirmed: Dismiss is the one action, and it takes the reminder away.
        assertEquals(listOf("Dismiss"), posted.actions.map { it.title.toString() })
        // Sends the intent saved in the Dismiss action's PendingIntent, as the system would when
        // the action is tapped.
        app.sendBroadcast(shadowOf(posted.actions.single().actionIntent).savedIntent)
        AppStart.idleUntil(10_000) { notifications.getNotification("appointment_reminder", 210408 + Objects.hash(90L, 1L)) == null }
        assertNull(notifications.getNotification("appointment_reminder", 210408 + Objects.hash(90L, 1L)))
    }

    @Test
    fun eachVideoconferenceNoticeOpensTheLinkOfItsOwnAppointment() {
        val videoconference = shadowOf(setAlarms()[1].operation).savedIntent
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Waits until at most 50 seconds into the minute, so each broadcast and its handling fall
        // in the same minute.
        while (LocalDateTime.now().second > 50) Thread.sleep(1_000)
        for (id in listOf(90L, 91L)) {
            // One saved intent is sent twice with a different appointment id. Each receiver run
            // must read the id from the extras rather than from the original alarm.
            app.sendBroadcast(Intent(videoconference).putExtra("param_appointment_id", id).putExtra("param_trigger_datetime", System.currentTimeMillis()))
        }
        AppStart.idleUntil(10_000) { notifications.allNotifications.size == 2 }

        for (id in listOf(90L, 91L)) {
            // The ids 210408 + 90 and 210408 + 91 differ, so each notice is kept and each carries
            // its own appointment's link.
            val notice = shadowOf(notifications.getNotification("appointment_videoconference", 210408 + id.toInt()).contentIntent).savedIntent
            assertEquals("https://example.test/call/$id", notice.getStringExtra("param_videoconference_url"))
        }
    }

    @Test
    fun theRemindersOfTwoAppointmentsBothStayWhenTheirIdsAddUpAlike() {
        val reminder = shadowOf(setAlarms()[0].operation).savedIntent
        // Adds setting 2, worth two hours, so that a reminder can be built for the pair (90, 2).
        AppointmentNotificationSettingRepository(app.session).saveAll(listOf(
            AppointmentNotificationSetting(2, Date(0), Date(0)).apply {
                timeValue = 2
                unitOfMeasureId = UnitOfMeasurement.HOUR.code
            }
        )).blockingAwait()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        while (LocalDateTime.now().second > 50) Thread.sleep(1_000)
        // Appointment 90 two hours ahead and appointment 91 one hour ahead: 90 + 2 = 91 + 1.
        for ((appointment, setting) in listOf(90L to 2L, 91L to 1L)) {
            app.sendBroadcast(Intent(reminder).putExtra("param_appointment_id", appointment)
                .putExtra("param_appointment_notification_setting_id", setting).putExtra("param_trigger_datetime", System.currentTimeMillis()))
        }
        // Both notices stay because Objects.hash separates the pairs even though the sums match.
        // (90, 2) gives 3753 and (91, 1) gives 3783, so the two notification ids differ.
        AppStart.idleUntil(10_000) { notifications.allNotifications.size == 2 }

        assertEquals(
            setOf("Your appointment is in 2 hours", "Your appointment is in 1 hour"),
            notifications.allNotifications.map { it.extras.getString("android.title") }.toSet()
        )
    }
}
