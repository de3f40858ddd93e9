/*
 * Holds the UI state for choosing a reason to cancel an appointment: a starting flag, a canceling
 * flag, the professional's name, the fixed reason options, the current selection and one-shot
 * navigation and error events. Both events default to ConsumedEvent, so a freshly built state
 * carries no pending event. A reason is either a fixed choice backed by a string resource or free
 * text held in Other.
 */
package app.cancelappointment

import app.cancelappointment.event.CancelAppointmentEvent.ErrorEvent
import app.cancelappointment.event.CancelAppointmentEvent.NavigationEvent
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent
import co.torravel.mivemex.R

data class CancelAppointmentReasonsUiState(
	val starting: Boolean = true,
	val professionalName: String = "",
	val options: List<CancelReason.ResourceReason> = emptyList(),
	val selectedReason: CancelReason? = null,
	val canceling: Boolean = false,
	val processNavigationEvent: ConsumableEvent<NavigationEvent> = ConsumedEvent(),
	val processErrorEvent: ConsumableEvent<ErrorEvent> = ConsumedEvent()
) {
	/**
	 * Sealed, so a `when` over selectedReason must handle Other and every ResourceReason.
	 */
	sealed class CancelReason {

		class Other(val value: String) : CancelReason() {
			/**
			 * Equality compares only value, so Other("late") equals another Other("late"), and two
			 * states holding the same typed text compare equal.
			 */
			override fun equals(other: Any?) = this === other || (other is Other && value == other.value)
			override fun hashCode(): Int = value.hashCode()
			override fun toString(): String = "Other(value=$value)"
		}

		/**
		 * messageResId is the string resource shown for the option; options is typed as
		 * ResourceReason, so Other can never appear in it.
		 */
		sealed class ResourceReason(val messageResId: Int) : CancelReason() {
			data object ReachedGoals : ResourceReason(R.string.nfacta_cancel_option3)
			data object Expensive : ResourceReason(R.string.nfacta_cancel_option2)
			data object BadExperience : ResourceReason(R.string.nfacta_cancel_option1)
			data object SecondOpinion : ResourceReason(R.string.nfacta_cancel_option4)
			data object NoAvailability : ResourceReason(R.string.nfacta_cancel_option5)
			data object NoResults : ResourceReason(R.string.nfacta_cancel_option6)
			data object Embarrassment : ResourceReason(R.string.nfacta_cancel_option7)
			data object UnexpectedUnavailability : ResourceReason(R.string.nfacta_cancel_option8)
		}
	}
}
