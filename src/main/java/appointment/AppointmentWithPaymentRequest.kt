/*
 * Pairs an appointment with its payment details, which may be absent.
 */
package appointment

import appointment.AppointmentDetails

data class AppointmentWithPaymentRequest(
    val appointment: Appointment,
    val paymentRequest: AppointmentDetails?,
)
