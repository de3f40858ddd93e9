package app.cancelappointment

import app.cancelappointment.event.CancelAppointmentEvent.ErrorEvent
import app.cancelappointment.event.CancelAppointmentEvent.NavigationEvent
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent

/**
 * Defaults describe the loading state: starting, nothing selected, and both events already
 * consumed so none fires.
 */
data class CancelAppointmentReasonsUiState(
	val starting: Boolean = true,
	val professionalName: String = "",
	val options: List<CancelReason.ResourceReason> = emptyList(),
	val selectedReason: CancelReason? = null,
	val canceling: Boolean = false,
	val processNavigationEvent: ConsumableEvent<NavigationEvent> = ConsumedEvent(),
	val processErrorEvent: ConsumableEvent<ErrorEvent> = ConsumedEvent()
) {
	sealed class CancelReason {

		class Other(val value: String) : CancelReason() {
			/**
			 * Equality and hash use only value, so two Other reasons with the same text are equal.
			 */
			override fun equals(other: Any?) = this === other || (other is Other && value == other.value)
			override fun hashCode(): Int = value.hashCode()
			override fun toString(): String = "Other(value=$value)"
		}

		/**
		 * Each fixed reason carries a string resource id for its label; options holds only these.
		 */
		sealed class ResourceReason(val messageResId: Int) : CancelReason() {
			data object ReachedGoals : ResourceReason(2132018134)
			data object Expensive : ResourceReason(2132018133)
			data object BadExperience : ResourceReason(2132018132)
			data object SecondOpinion : ResourceReason(2132018135)
			data object NoAvailability : ResourceReason(2132018136)
			data object NoResults : ResourceReason(2132018137)
			data object Embarrassment : ResourceReason(2132018138)
			data object UnexpectedUnavailability : ResourceReason(2132018139)
		}
	}
}
