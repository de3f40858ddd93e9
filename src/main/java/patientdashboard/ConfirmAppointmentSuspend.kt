package patientdashboard

import analytics.events.AnalyticsSource
import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.enums.PaymentRequestStatus
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

suspend fun PatientDashboardWidgetsViewModel.confirmAppointmentSuspend(appointmentId: Long) {
    // Unknown appointment ids end here, before any plan lookup.
    val nutritionistProfile = appointmentSettings.getAppointment(appointmentId) ?: return

    val userPlan = userPlanRepository.loadById(appointmentId).await()

    // A pending payment runs PayAppointmentRoutine on the io dispatcher. A missing plan or any
    // other status confirms directly.
    if (userPlan?.paymentRequestStatus == PaymentRequestStatus.PENDING) {
        viewModelScope.launch(dispatchers.io) {
            PayAppointmentRoutine(
                viewModel = this@confirmAppointmentSuspend,
                appointmentId = appointmentId,
                analyticsSource = AnalyticsSource.PATIENT_HOME
            ).invoke(this)
        }
    } else {
        confirmAppointment(appointmentId, AnalyticsSource.PATIENT_HOME)
    }
}
