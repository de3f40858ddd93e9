/*
 * Passes the throwable of an error event to the fragment's emitError.
 */
package co.torravel.mivemex.appointment.ui

import app.cancelappointment.event.CancelAppointmentEvent

fun showSearchErrorEffect(result: CancelAppointmentEvent.ErrorEvent, fragment: CancelAppointmentReasonsFragment) {
    fragment.emitError(result.throwable)
}
