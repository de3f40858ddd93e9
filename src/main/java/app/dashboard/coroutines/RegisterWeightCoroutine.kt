/*
 * Starts weight entry from the dashboard plus button, but only when getDashboardMeasurementEnabled
 * returns true. It records a floating-action event and a weight measurement analytics event, in
 * that order, then emits Unit on sessionEvents. When the flag is false, it tracks and emits
 * nothing.
 */
package app.dashboard.coroutines

import analytics.events.AnalyticsAction
import analytics.events.ClickMeasurementAction
import analytics.events.EventSource
import co.torravel.mivemex.enums.MeasurementType

class RegisterWeightCoroutine(
    private val viewModel: PatientDashboardViewModel,
) {

    suspend operator fun invoke() {
        if (viewModel.configRepository.getDashboardMeasurementEnabled()) {
            viewModel.trackFloatingAction("add_weight")
            viewModel.analyticsTracker.trackWithDefaults(
                ClickMeasurementAction(
                    measurementType = MeasurementType.WEIGHT,
                    action = AnalyticsAction.ADD,
                    source = EventSource.DASHBOARD_PLUS_BUTTON,
                ),
            )
            viewModel.sessionEvents.emit(Unit)
        }
    }
}
