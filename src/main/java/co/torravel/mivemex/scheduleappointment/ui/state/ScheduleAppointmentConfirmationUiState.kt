/*
 * Holds the immutable state a schedule-appointment confirmation screen renders: loading flags, the
 * appointment summary, the reason and language options with the current picks (null when none is
 * chosen), and the free-text message. Navigation, error, toast and dashboard-reload outcomes are
 * carried as ConsumableEvent and Event fields rather than as plain values.
 */
package co.torravel.mivemex.scheduleappointment.ui.state

import android.os.Parcelable
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.event.ConsumableEvent
import app.ui.event.Event
import avatar.AvatarImage
import co.torravel.mivemex.common.ui.text.UiText
import kotlinx.parcelize.Parcelize
import scheduleappointment.confirmation.ScheduleAppointmentEvent

/**
 * As a data class, it is updated with copy(...), and equality compares every field, the event
 * wrappers included.
 */
data class ScheduleAppointmentConfirmationUiState(
    val isStarting: Boolean,
    val isLoadingSubmission: Boolean,
    val appointmentDetailsUiState: AppointmentDetailsUiState,
    val reasons: List<ReasonUiState>,
    val selectedReason: ReasonUiState?,
    val languages: List<LanguageUiState>,
    val selectedLanguage: LanguageUiState?,
    val message: Message,
    val processNavigationEvent: ConsumableEvent<ScheduleAppointmentEvent>,
    val processErrorEvent: ConsumableEvent<ScheduleAppointmentError>,
    val processToastEvent: ConsumableEvent<UiText>,
    val processReloadDashboardContentEvent: Event
) {
    @Parcelize
    data class ReasonUiState(val id: Int, val displayName: String) : Parcelable

    @Parcelize
    data class LanguageUiState(val id: Int, val code: String, val displayName: String) : Parcelable

    data class ScheduleAppointmentError(val throwable: Throwable)
    /**
     * Defaults to an empty TextFieldValue, which keeps the cursor position and selection along
     * with the text.
     */
    data class Message(val textFieldValue: TextFieldValue = TextFieldValue(""))

    data class AppointmentDetailsUiState(
        val professionalDetailsUiState: ProfessionalDetailsUiState,
        val appointmentDetails: List<AppointmentDetailUiState>
    ) {
        data class AppointmentDetailUiState(
            val labelRes: Int,
            val iconRes: Int,
            val value: UiText
        )

        data class ProfessionalDetailsUiState(
            val professionalName: String,
            val professionalAvatarDrawable: AvatarImage
        )
    }
}
