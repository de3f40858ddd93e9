/*
 * Wraps the mapped error flow so that each collector receives it through an ErrorFilter, which
 * adds the timestamp check before the final collector.
 */
package app.fragment.hilt

import ui.event.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorFilterFlowWrapper(
    private val source: ErrorMapFlowWrapper,
    private val fragment: PatientsFragment,
) : Flow<UiEvent<Throwable>> {
    override suspend fun collect(collector: FlowCollector<UiEvent<Throwable>>) {
        source.collect(ErrorFilter(collector, fragment))
    }
}
