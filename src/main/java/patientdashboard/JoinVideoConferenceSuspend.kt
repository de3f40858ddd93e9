/*
 * Opens an appointment's video call by resolving its conference URL, logging two analytics events,
 * then emitting the parsed URI on appointmentsChannel.
 */
package patientdashboard

import analytics.events.EventSource
import analytics.events.AppointmentActionEvent
import android.net.Uri
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue

suspend fun PatientDashboardWidgetsViewModel.joinVideoConferenceSuspend(appointmentId: Long) {
    // A missing appointment or URL ends the call early, with nothing logged and nothing emitted.
    val nutritionistProfile = appointmentsRepository.getAppointment(appointmentId) ?: return
    val videoConferenceUrl = nutritionistProfile.videoconferenceUrl ?: return
    val videoConferenceUri = Uri.parse(videoConferenceUrl) ?: return
    eventLogger.logEvent(
        "appointment_open_video_call",
        EventPropertiesWithoutValue("appointments", source = "patient_home")
    )
    logAppointmentAction(AppointmentActionEvent.Action.OPEN_VIDEO_CALL, EventSource.PATIENT_HOME)
    // The URI is emitted only after both events are logged.
    appointmentsChannel.emit(videoConferenceUri)
}
