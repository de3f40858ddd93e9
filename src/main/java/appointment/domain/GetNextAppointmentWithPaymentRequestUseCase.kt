package appointment.domain

import app.appointment.manager.AppointmentManager2
import appointment.AppointmentWithPaymentRequest
import java.util.Date

/**
 * The patient's next appointment: the first scheduled one (by start) that has not ended yet, with
 * its payment request when it has one. Null when no such appointment is stored.
 */
class GetNextAppointmentWithPaymentRequestUseCase(private val appointmentRepository: AppointmentManager2) {

    suspend operator fun invoke(): AppointmentWithPaymentRequest? {
        val now = Date()
        return appointmentRepository.getScheduledAppointments()
            .firstOrNull { it.endDate?.after(now) ?: it.beginDate.after(now) }
            ?.let { AppointmentWithPaymentRequest(it, it.getDetails()) }
    }
}
