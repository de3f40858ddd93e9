package app.appointment.reminder

import co.torravel.mivemex.professionalappointment.receiver.CreateProfessionalAppointmentReminderNotificationReceiver

// Loads the appointment with the given id through the receiver's appointment manager.
internal suspend fun CreateProfessionalAppointmentReminderNotificationReceiver.eligibleAppointmentCoroutine(appointmentId: Long): Any? {
  // The result is typed Any?, so callers must check it for null and cast it.
  return reminderScheduler.getAppointment(appointmentId)
}
