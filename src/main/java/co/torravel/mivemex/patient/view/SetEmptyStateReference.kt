/*
 * Function object that marks the email-confirmation event as consumed, so its prompt is not shown
 * again.
 */
package co.torravel.mivemex.patient.view

import app.ui.event.Event
import kotlinx.coroutines.flow.update
import patient.profile.PatientProfileViewModel

class SetEmptyStateReference(private val viewModel: PatientProfileViewModel) : () -> Unit {
    override fun invoke() {
        // update applies the copy atomically, retrying if the state changes meanwhile, and keeps
        // every other field.
        viewModel.mutableState.update {
            it.copy(
                showEmailConfirmationEvent = Event.Consumed,
            )
        }
    }
}
