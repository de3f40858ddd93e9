/*
 * Function object that marks the view model's pending error event as consumed, so the error is
 * shown once.
 */
package co.torravel.mivemex.patient.view

import app.ui.event.ConsumedEvent
import kotlinx.coroutines.flow.update
import patient.profile.PatientProfileViewModel

class ResetStateReference(private val viewModel: PatientProfileViewModel) : () -> Unit {
    override fun invoke() {
        // update applies the copy atomically, retrying if the state changes meanwhile, and keeps
        // every other field.
        viewModel.mutableState.update {
            it.copy(
                processErrorEvent = ConsumedEvent(),
            )
        }
    }
}
