/*
 * Decides whether an appointment gets a reminder now, as an RxJava Function that returns a Maybe.
 * The appointment is emitted only when it has a patient, is neither canceled nor deleted, and the
 * current minute is ten minutes before it begins. In every other case the Maybe completes empty.
 */
package app.appointment.reminder

import app.database.DateTimeUtils
import appointment.Appointment
import co.torravel.mivemex.enums.AppointmentStatus
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

object EligibleAppointmentMapper : Function<Appointment, Maybe<Appointment>> {
  override fun apply(appointment: Appointment): Maybe<Appointment> {
      // The reminder is due when the current minute is 10 minutes before the appointment begins.
      val appointmentDate =
          DateTimeUtils.toLocalDateTime(appointment.beginDate).minusMinutes(10)
              .truncatedTo(ChronoUnit.MINUTES)
      // Both times are truncated to the minute, so any second of that minute matches: a 14:30
      // start matches from 14:20:00 to 14:20:59.
      val currentDate = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)

      return if (appointment.patientId != null &&
          !appointment.isCanceled &&
          appointment.status != AppointmentStatus.DELETED &&
          appointmentDate == currentDate
      ) {
          Maybe.just(appointment)
      } else {
          Maybe.empty()
      }
  }
}
