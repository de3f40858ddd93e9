/*
 * Function object that marks the view model's pending navigation event as consumed, so it is not
 * handled again.
 */
package co.torravel.mivemex.patient.view

import app.ui.event.ConsumedEvent
import kotlinx.coroutines.flow.update
import patient.profile.PatientProfileViewModel

class ResetLoadingReference(private val viewModel: PatientProfileViewModel) : () -> Unit {
    override fun invoke() {
        // update applies the copy atomically, retrying if the state changes meanwhile, and keeps
        // every other field.
        viewModel.mutableState.update {
            it.copy(
                processNavigationEvent = ConsumedEvent(),
            )
        }
    }
}
