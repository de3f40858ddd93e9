/*
 * Turns the patients state flow into a flow of the patient IDs to open, passing each state through
 * OpenIdMapper.
 */
package app.fragment.hilt

import patient.ui.PatientsUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class OpenIdFlowWrapper(
    private val source: StateFlow<PatientsUiState>,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(OpenIdMapper(collector))
    }
}
