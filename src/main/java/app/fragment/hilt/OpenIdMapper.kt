/*
 * Emits the Long ID inside a state's openPatientDetails event; a state with no event or with a
 * null value emits nothing.
 */
package app.fragment.hilt

import patient.ui.PatientsUiState
import kotlinx.coroutines.flow.FlowCollector

internal class OpenIdMapper(
    private val source: FlowCollector<Long>,
) : FlowCollector<PatientsUiState> {
    override suspend fun emit(value: PatientsUiState) {
        value.openPatientDetails?.value?.let { source.emit(it) }
    }
}
