/*
 * Starts the add-meal flow when isPrivaVexEnabled reports true. It records a floating-action event
 * and a new-meal analytics event, then emits on pollEvents. Otherwise it does nothing.
 */
package app.dashboard.coroutines

import analytics.events.AnalyticsAction
import analytics.events.ClickNewMealAction
import analytics.events.EventSource

class RegisterMealCoroutine(
    private val viewModel: PatientDashboardViewModel,
) {

    suspend operator fun invoke() {
        if (viewModel.subscriptionChecker.isPrivaVexEnabled()) {
            viewModel.trackFloatingAction("add_meal")
            viewModel.analyticsTracker.trackWithDefaults(
                ClickNewMealAction(
                    source = EventSource.MEASUREMENT,
                    action = AnalyticsAction.ADD,
                ),
            )
            // The emit comes after both tracking calls.
            viewModel.pollEvents.emit(Unit)
        }
    }
}
