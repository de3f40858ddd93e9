/*
 * Drives the professional appointment reminder in real time. After signing in against the stub
 * server, the test inserts a confirmed appointment locally that begins 11 minutes past the current
 * minute. It then runs the appointments sync worker and reads the single alarm that worker
 * scheduled. The test sleeps until the alarm's time, replays the alarm's saved intent as a
 * broadcast, and waits for the notification, checking its title and the dashboard page its content
 * intent opens. The waits on the clock matter because the receiver posts only within the alarm's
 * minute.
 */
package co.torravel.mivemex.professionalappointment.receiver

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.database.DateTimeUtils
import app.di.AppComponent
import appointment.Appointment
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity
import co.torravel.mivemex.enums.AppointmentStatus
import co.torravel.mivemex.enums.SchedulingStatus
import co.torravel.mivemex.professionalappointment.worker.SyncProfessionalAppointmentsWorker
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import stubs.server.StubServer

/** The professional's reminder: the appointments sync sets its alarm ten minutes ahead, and the alarm posts it. */
@RunWith(RobolectricTestRunner::class)
class ProfessionalAppointmentReminderTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theSyncsAlarmRemindsTheProfessionalOfHisPatientTenMinutesAhead() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // An appointment that begins on the minute, ten minutes after the next minute begins (its alarm must lie ahead).
        while (LocalDateTime.now().second > 50) Thread.sleep(1_000)
        // For example, at 14:03:20 the time truncates to 14:03 and begin becomes 14:14. The
        // reminder is then due at 14:04, which is still ahead.
        val begin = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).plusMinutes(11)
        // The insert completes before the worker starts, so the sync sees the appointment.
        runBlocking {
            (app.generatedComponent() as AppComponent).appointmentManagerProvider.get().insert(Appointment().apply {
                // Record id 90 reappears in the notification id checked below.
                recordId = 90
                patientId = 1 // Ana, whom the sync stores with her appointments from the server
                beginDate = DateTimeUtils.toDate(begin)
                endDate = DateTimeUtils.toDate(begin.plusMinutes(45))
                status = AppointmentStatus.SCHEDULED
                schedulingStatus = SchedulingStatus.CONFIRMED
            })
        }

        // The worker's result is not checked; the test relies only on the alarm the worker leaves.
        AppStart.runWorker(app, SyncProfessionalAppointmentsWorker::class.java)
        // Calling single() also asserts that exactly one alarm was scheduled.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        // The trigger is converted from epoch millis back to local time and must equal ten minutes
        // before begin.
        assertEquals(begin.minusMinutes(10), DateTimeUtils.toLocalDateTime(alarm.triggerAtTime))
        // The alarm goes off: the receiver posts only in the alarm's minute.
        while (LocalDateTime.now() < begin.minusMinutes(10)) Thread.sleep(200)
        // A copy of the saved intent is broadcast in place of the alarm firing.
        app.sendBroadcast(Intent(shadowOf(alarm.operation).savedIntent))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Posting is asynchronous, so the test idles until a notification with this tag and id
        // exists.
        AppStart.idleUntil(10_000) { notifications.getNotification("professional_appointments", 90 + 220413) != null }
        val notification = notifications.getNotification("professional_appointments", 90 + 220413)
        // android.title is the extras key under which Notification stores its content title.
        assertEquals("Appointment with Ana Sousa in 10 minutes", notification.extras.getString("android.title"))
        // last() takes the final intent saved in the content PendingIntent.
        val opens = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(ProfessionalDashboardActivity::class.java.name, opens.component!!.className)
        // The default of 0 makes a missing page extra fail the check.
        assertEquals(2, opens.getIntExtra("professional_dashboard_activity.extra.page", 0))
    }
}
