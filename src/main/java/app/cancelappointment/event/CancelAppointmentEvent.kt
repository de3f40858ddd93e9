package app.cancelappointment.event

/**
 * One-off events of the cancel-reasons screen: where to navigate after cancelling, and the
 * failure to show.
 */
sealed interface CancelAppointmentEvent {

    sealed interface NavigationEvent : CancelAppointmentEvent {
        data object NavigateUp : NavigationEvent

        /** After a poor-experience reason the patient is offered another professional. */
        data object NavigateToProfessionalCynoDex : NavigationEvent
    }

    data class ErrorEvent(val throwable: Throwable) : CancelAppointmentEvent
}
