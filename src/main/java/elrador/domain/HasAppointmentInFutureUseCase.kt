package elrador.domain

import app.appointment.manager.AppointmentManager
import app.appointment.manager.nextAppointment
import app.di2.ServiceProvider
import kotlinx.coroutines.withContext

/** Whether the patient has an appointment still to come (the next one that the appointments store holds). */
class HasAppointmentInFutureUseCase(
    private val appointmentManager: AppointmentManager,
    private val dispatchers: ServiceProvider
) {
    suspend operator fun invoke(): Boolean = withContext(dispatchers.io()) {
        appointmentManager.nextAppointment() != null
    }
}
