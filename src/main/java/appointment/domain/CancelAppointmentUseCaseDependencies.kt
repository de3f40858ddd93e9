/*
 * Bundles the appointment repository, patient data source, dispatcher provider and device info
 * provider that cancelling an appointment needs.
 */
package appointment.domain

import analytics2.DeviceInfoProvider
import app.appointment.manager.AppointmentManager2
import app.di2.ServiceProvider
import app.patient2.PatientDataSource

class CancelAppointmentUseCaseDependencies(
    val appointmentRepository: AppointmentManager2,
    val paymentRepository: PatientDataSource,
    val dispatchers: ServiceProvider,
    val analyticsTracker: DeviceInfoProvider
)
