/*
 * Opens appointment management using the signed-in patient, the appointment and a remote flag,
 * then hands all three to a management coroutine.
 */
package patientdashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

suspend fun PatientDashboardWidgetsViewModel.manageAppointmentSuspend(appointmentId: Long) {
    // Returns early when there is no patient, or no appointment for this id.
    val patient = authSession.fetchPatient().await() ?: return
    val appointment = appointmentsRepository.getAppointment(appointmentId) ?: return
    val isFeatureFlagEnabled = remoteFlagsSource()
    viewModelScope.launch {
        // Runs in viewModelScope, beyond this call. The patient's changeAppointmentStatusEnabled
        // is passed as patientIsVerified.
        ManageAppointmentCoroutine(
            viewModel = this@manageAppointmentSuspend,
            isFeatureFlagEnabled = isFeatureFlagEnabled,
            appointment = appointment,
            patientIsVerified = patient.changeAppointmentStatusEnabled
        ).invoke(this)
    }
}
