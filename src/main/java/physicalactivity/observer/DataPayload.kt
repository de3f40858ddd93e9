package physicalactivity.observer

import app.search.ui.PhysicalActivityWidgetsDataUiState
import co.torravel.mivemex.elrador.ui.widget.PhysicalActivityWeekWorkoutWidgetView

/**
 * Runs once the week's workout days are shown: the days with activities, and the week's goal
 * when there is one.
 */
class DataPayload(
    private val view: PhysicalActivityWeekWorkoutWidgetView,
    private val data: PhysicalActivityWidgetsDataUiState
) : Runnable {
    override fun run() {
        view.setProgressCurrent(data.daysWithPhysicalActivities)
        view.setMaxLabel(data.numberOfGoalsThisWeeks, data.numberOfGoalsThisWeeks > 0)
    }
}
