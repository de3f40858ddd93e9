/*
 * Forwards a fitness widget flow failure to the view model's error reporting and ignores the
 * collector.
 */
package physicalactivity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class FitnessWidgetErrorAction(private val viewModel: PhysicalActivitiesViewModel) {
    operator fun invoke(ignored: FlowCollector<FitnessWidgetUiState>, error: Throwable) {
        viewModel.reportError(error)
    }
}
