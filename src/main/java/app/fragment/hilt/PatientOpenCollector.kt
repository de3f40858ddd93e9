/*
 * Runs PatientOpener for each patient ID that OpenIdFlowWrapper takes from the state flow.
 */
package app.fragment.hilt

import kotlinx.coroutines.flow.collectLatest

internal class PatientOpenCollector(
    private val fragment: PatientsFragment,
) {
    suspend fun collect() {
        OpenIdFlowWrapper(fragment.viewModel.stateFlow)
            .collectLatest { PatientOpener(fragment, it).open() }
    }
}
