/*
 * Singleton EmailEvent case; toString drops the "Event" suffix from its name.
 */
package app.events2

data object OnNewAppointmentRequestEvent : EmailEvent {
    override fun toString(): String = "OnNewAppointmentRequest"
}
