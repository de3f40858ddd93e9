package patientdashboard

import analytics.events.AnalyticsSource
import analytics.events.AppointmentAction
import android.net.Uri
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue

suspend fun PatientDashboardWidgetsViewModel.joinVideoConferenceSuspend(appointmentId: Long) {
    // A missing appointment or video URL ends here, with no analytics sent.
    val nutritionistProfile = appointmentSettings.getAppointment(appointmentId) ?: return
    val videoConferenceUrl = nutritionistProfile.videoconferenceUrl ?: return
    val videoConferenceUri = Uri.parse(videoConferenceUrl) ?: return
    // Both tracking calls happen before the URI is emitted.
    analyticsTracker.track(
        "appointment_open_video_call",
        EventPropertiesWithoutValue("appointments", source = "patient_home")
    )
    logAppointmentAction(AppointmentAction.OPEN_VIDEO_CALL, AnalyticsSource.PATIENT_HOME)
    appointmentsChannel.emit(videoConferenceUri)
}
