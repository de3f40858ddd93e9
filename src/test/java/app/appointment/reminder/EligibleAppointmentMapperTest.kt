/*
 * Checks which appointments the professional's reminder picks. Each test builds appointments that
 * begin a given number of minutes from now and passes each one through EligibleAppointmentMapper.
 * Only an appointment beginning exactly 10 minutes from now, with a patient and neither excluding
 * status, comes back as the same object. A null result means the mapper filtered it out.
 */
package app.appointment.reminder

import app.database.DateTimeUtils
import appointment.Appointment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime

/** Which appointments get the professional's reminder, 10 minutes before they begin. */
@RunWith(RobolectricTestRunner::class)
class EligibleAppointmentMapperTest {

    /**
     * For example, at second 58 the 4-second sleep moves the clock to second 2 of the next minute,
     * leaving the rest of that minute for the test.
     */
    @Before
    fun awayFromMinuteEnd() {
        // The rule compares whole minutes: keep the test's clock and the mapper's in one minute.
        if (LocalDateTime.now().second >= 57) Thread.sleep(4_000)
    }

    /**
     * The positional arguments put statusId third, schedulingStatusId after three nulls, and
     * patientId near the end. The appointment lasts one hour from its begin time.
     */
    private fun appointment(
        beginsIn: Long,
        patientId: Long? = 21L,
        statusId: Int = 0,
        schedulingStatusId: Int = 0,
    ): Appointment {
        val begin = LocalDateTime.now().plusMinutes(beginsIn)
        return Appointment(
            7L, DateTimeUtils.toDate(begin), DateTimeUtils.toDate(begin.plusHours(1)), statusId, null, null, null,
            schedulingStatusId, null, null, null, null, patientId, null, null
        )
    }

    /**
     * A null result means the mapper emitted nothing for this appointment.
     */
    private fun eligible(appointment: Appointment): Appointment? =
        EligibleAppointmentMapper.apply(appointment).blockingGet()

    @Test
    fun anAppointmentBeginningInTenMinutesIsRemindedOnce() {
        val due = appointment(beginsIn = 10)
        assertEquals(due, eligible(due))
        // Unconfirmed appointments are reminded as well.
        val unconfirmed = appointment(beginsIn = 10, schedulingStatusId = 1)
        assertEquals(unconfirmed, eligible(unconfirmed))
        // One minute either side of 10 is not reminded.
        assertNull(eligible(appointment(beginsIn = 11)))
        assertNull(eligible(appointment(beginsIn = 9)))
    }

    @Test
    fun appointmentsWithoutPatientCanceledOrDeletedAreNotReminded() {
        assertNull(eligible(appointment(beginsIn = 10, patientId = null)))
        // Scheduling status 2 alone, or status 2 alone, is enough to exclude an appointment that
        // otherwise qualifies.
        assertNull(eligible(appointment(beginsIn = 10, schedulingStatusId = 2)))
        assertNull(eligible(appointment(beginsIn = 10, statusId = 2)))
    }
}
