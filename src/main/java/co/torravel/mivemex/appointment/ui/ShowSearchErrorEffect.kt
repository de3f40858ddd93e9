package co.torravel.mivemex.appointment.ui

import app.ui.events.ScreenEvent

/**
 * Hands the error event's throwable to the fragment's error display.
 */
fun showSearchErrorEffect(result: ScreenEvent.ErrorEvent, fragment: CancelAppointmentReasonsFragment) {
    fragment.showError(result.throwable)
}
