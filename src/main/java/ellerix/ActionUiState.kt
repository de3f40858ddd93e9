package ellerix

import androidx.annotation.DrawableRes
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent
import app.ui.event.Event
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.UiText
import scheduleappointment.confirmation.ConfirmationNavigationEvent

/**
 * The confirm-email step of a booking (AppointmentTimerViewModel): the booked request waits until
 * the patient confirms the account's email, and expires when the countdown runs out.
 */
data class ActionUiState(
    val isLoading: Boolean = true,
    val email: String = "",
    val status: ActionStatus = ActionStatus.ActionStatusText(R.string.appointment_request_will_expire_description, false),
    /** The time left before the request expires, as "mm:ss". */
    val countdown: String = "",
    /** Which request is running: none, the confirmation check or a resend of the email. */
    val resendStatus: ResendStatus = ResendStatus.NONE,
    val toastEvent: ConsumableEvent<UiText> = ConsumedEvent(),
    val errorEvent: ConsumableEvent<ErrorEvent> = ConsumedEvent(),
    val navigationEvent: ConsumableEvent<ConfirmationNavigationEvent> = ConsumedEvent(),
    val emailConfirmedEvent: Event = Event.Consumed,
) {
    sealed interface ActionStatus {
        @get:DrawableRes
        val imageRes: Int

        /** Waiting for the confirmation; highlighted once a check found the email still unconfirmed. */
        data class ActionStatusText(val text: Int, val isHighlighted: Boolean) : ActionStatus {
            override val imageRes: Int get() = R.drawable.confirm_email_illustration
        }

        /** The request expired. */
        data object ActionStatusIdle : ActionStatus {
            override val imageRes: Int get() = R.drawable.expired_email_illustration
        }
    }

    enum class ResendStatus { NONE, CONFIRMING, RESEND }

    data class ErrorEvent(val throwable: Throwable)
}
