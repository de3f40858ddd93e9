/*
 * Screen state for a patient conversation: an optional error banner, message-status progress
 * texts, triggers wrapped in UiEvent, and a read-only flag that starts true. ErrorBanner fixes its
 * display text per case, so UnknownError shows the same generic string whatever throwable it
 * carries.
 */
package app.conversation.injection

import android.net.Uri
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.UiText
import ui.event.UiEvent

data class PatientConversationDetailsUiState(
    val errorBanner: ErrorBanner? = null,
    val startMessageStatusProgress: String? = null,
    val stopMessageStatusProgress: String? = null,
    val reloadMessages: Unit? = null,
    val openSubscriptionPage: UiEvent<Uri>? = null,
    val isReadOnly: Boolean = true,
    val cancelAppointmentReasonsNavigationEvent: UiEvent<CancelAppointmentReasonsNavigationEvent>? = null
) {
    data class CancelAppointmentReasonsNavigationEvent(val appointmentId: Long)
    sealed class ErrorBanner(text: ResourceString) {
        val text: UiText = text

        data object NetworkError : ErrorBanner(ResourceString(R.string.error_network))
        data class UnknownError(val throwable: Throwable) : ErrorBanner(
            ResourceString(R.string.error_an_error_ocurred)
        )
    }
}
