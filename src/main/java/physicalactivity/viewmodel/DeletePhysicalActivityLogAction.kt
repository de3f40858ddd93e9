/*
 * Deletes one physical activity log through the view model, records the deletion as an
 * event-logger event and a typed analytics event, then refreshes the view model's current time.
 */
package physicalactivity.viewmodel

import analytics.events.AnalyticsAction
import analytics.events.ClickPhysicalActivityAction
import analytics.events.EventSource
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue

internal class DeletePhysicalActivityLogAction(
    private val viewModel: PhysicalActivitiesViewModel,
    private val id: Long,
) {
    suspend operator fun invoke() {
        // The delete is awaited first, so if it throws, neither event is logged and the time is
        // not refreshed.
        viewModel.deletePhysicalActivityLogSuspend(id)
        viewModel.eventLogger.logEvent(
            "click_delete_physical_activity",
            EventPropertiesWithoutValue(
                category = "physical_activity",
                source = "patient_physical_activity",
            ),
        )
        val clickPhysicalActivityActionEvent = ClickPhysicalActivityAction(
            action = AnalyticsAction.DELETE,
            source = EventSource.PHYSICAL_ACTIVITY,
        )
        viewModel.analytics.trackWithDefaults(clickPhysicalActivityActionEvent)
        viewModel.refreshCurrentTime()
    }
}
