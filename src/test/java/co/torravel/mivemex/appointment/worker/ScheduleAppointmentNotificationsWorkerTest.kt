package co.torravel.mivemex.appointment.worker

import android.Manifest
import android.app.AlarmManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.database.DateTimeUtils
import app.di.AppComponent
import app.tasks2.AppointmentNotificationSettingRepository
import appointment.Appointment
import appointment.notification.AppointmentNotificationSetting
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.appointment.receiver.CreateAppointmentReminderNotificationReceiver
import co.torravel.mivemex.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver
import co.torravel.mivemex.enums.AppointmentStatus
import co.torravel.mivemex.enums.SchedulingStatus
import co.torravel.mivemex.enums.UnitOfMeasurement
import java.time.LocalDateTime
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The worker a push message queues: it sets the alarms of the appointments of the next day. */
@RunWith(RobolectricTestRunner::class)
class ScheduleAppointmentNotificationsWorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theAppsWorkerSetsTheReminderAndTheVideoconferenceNoticeOfTheNextDaysAppointment() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val component = app.generatedComponent() as AppComponent
        val begin = LocalDateTime.now().plusHours(3).withNano(0)
        runBlocking {
            // an online appointment in three hours, and one a week ahead (outside the worker's day)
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
        AppointmentNotificationSettingRepository(app.session).saveAll(listOf(
            AppointmentNotificationSetting(1, Date(0), Date(0)).apply {
                timeValue = 1
                unitOfMeasureId = UnitOfMeasurement.HOUR.code
            }
        )).blockingAwait()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)

        val result = AppStart.runWorker(app, ScheduleAppointmentNotificationsWorker::class.java)

        assertTrue(result is ListenableWorker.Result.Success)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(
            listOf(
                CreateAppointmentReminderNotificationReceiver::class.java.name to begin.minusHours(1),
                CreateAppointmentVideoconferenceNotificationReceiver::class.java.name to begin.minusMinutes(5),
            ),
            alarms.sortedBy { it.triggerAtTime }.map {
                shadowOf(it.operation).savedIntent.component!!.className to
                    DateTimeUtils.toLocalDateTime(it.triggerAtTime)
            }
        )
    }
}
