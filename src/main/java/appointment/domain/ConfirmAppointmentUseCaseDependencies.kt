/*
 * Bundles the appointment repository, patient data source, event logger and dispatcher provider
 * that confirming an appointment needs.
 */
package appointment.domain

import analytics.events.EventLogger
import app.appointment.manager.AppointmentManager2
import app.di2.ServiceProvider
import app.patient2.PatientDataSource

class ConfirmAppointmentUseCaseDependencies(
    val appointmentRepository: AppointmentManager2,
    val paymentRepository: PatientDataSource,
    val analyticsTracker: EventLogger,
    val dispatchers: ServiceProvider
)
