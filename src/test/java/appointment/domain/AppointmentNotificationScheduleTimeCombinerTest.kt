/*
 * Checks which appointment reminders fall within the next day. Appointments are stored through a
 * signed-in appointment manager, and notification settings through its DAO session.
 * CalculateAppointmentNotificationsScheduleTimeContinuation supplies the appointments to consider.
 * AppointmentNotificationScheduleTimeCombiner combines them with the loaded settings into
 * reminders, each carrying an appointment, a setting and a schedule time. Both share one
 * dependencies object built from the manager, the setting repository and the manager's
 * dispatchers.
 */
package appointment.domain

import androidx.test.core.app.ApplicationProvider
import app.appointment.manager.signedInAppointmentManager
import app.database.DateTimeUtils
import app.tasks2.AppointmentNotificationSettingRepository
import appointment.Appointment
import appointment.notification.AppointmentNotificationSetting
import co.torravel.mivemex.enums.UnitOfMeasurement
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppointmentNotificationScheduleTimeCombinerTest {

    @Test
    fun remindersOfTheNextDayComeFromScheduledAppointmentsAndHourOrDaySettings() {
        val manager = signedInAppointmentManager(ApplicationProvider.getApplicationContext())
        // Truncating to whole minutes lets the computed schedule times be compared exactly with
        // now plus whole hours.
        val now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
        // Only the id, start, end and status vary between appointments, and each one ends an hour
        // after it begins.
        fun appointment(id: Long, begins: LocalDateTime, status: Int) = Appointment(
            id, DateTimeUtils.toDate(begins), DateTimeUtils.toDate(begins.plusHours(1)), status, null, null, null, 0,
            null, null, null, null, 1L, null, null
        )
        fun setting(id: Long, value: Int, unit: UnitOfMeasurement) = AppointmentNotificationSetting(id, null, null).apply {
            timeValue = value
            unitOfMeasureId = unit.code
        }
        runBlocking {
            // Appointment 1 begins in 5 hours. With the 2-hour setting its reminder is due at now
            // plus 3 hours, while the 1-day setting would put it 19 hours in the past.
            manager.insert(appointment(1, now.plusHours(5), 0))
            // Appointment 2 begins in 30 hours. One day before gives now plus 6 hours, while 2
            // hours before gives 28 hours, beyond the next day.
            manager.insert(appointment(2, now.plusHours(30), 0))
            manager.insert(appointment(3, now.minusHours(1), 0)) // already begun
            manager.insert(appointment(4, now.plusHours(4), 1)) // completed
        }
        // insertInTx stores the three settings in one transaction. The combiner receives all of
        // them through loadAll below.
        manager.daoSession.appointmentNotificationSettingDao.insertInTx(listOf(
            setting(1, 2, UnitOfMeasurement.HOUR),
            setting(2, 1, UnitOfMeasurement.DAY),
            setting(3, 3, UnitOfMeasurement.KILOCALORIE_PER_DAY) // no reminder unit
        ))
        val dependencies = CalculateAppointmentNotificationsScheduleTimeDependencies(
            manager, AppointmentNotificationSettingRepository(manager.daoSession), manager.dispatchers
        )

        // The continuation is run to completion first, and its appointments are handed to the
        // combiner together with every stored setting. The expected list holds appointment 1
        // before appointment 2.
        val reminders = AppointmentNotificationScheduleTimeCombiner(dependencies).apply(
            runBlocking { CalculateAppointmentNotificationsScheduleTimeContinuation(dependencies).invoke() },
            dependencies.appointmentNotificationSettingRepository.settingDao.loadAll()
        )

        // 2 hours before the first, 1 day before the second; the others fall outside the next day
        assertEquals(
            listOf(Triple(1L, 1L, now.plusHours(3)), Triple(2L, 2L, now.plusHours(6))),
            reminders.map { Triple(it.appointment.recordId, it.appointmentNotificationSetting.recordId, it.scheduleTime) }
        )
    }
}
