/*
 * Marks a diary meal as followed on the repository's IO context. A returned event triggers
 * analytics and a goal update.
 */
package patientdashboard

import challenge.GoalType
import privavex.usecase.MarkMealAsFollowedCoroutine
import java.time.LocalDate
import kotlinx.coroutines.withContext

suspend fun PatientDashboardWidgetsViewModel.markPrivaVexFollowedSuspend(recordId: Long, date: LocalDate) {
    val event = withContext(privaVexRepository.settings.io()) {
        MarkMealAsFollowedCoroutine(privaVexRepository, date, recordId, "patient_home_widget_food_diary").invoke(this)
    }

    // A null event skips both analytics and the goal update.
    if (event != null) {
        logPrivaVexWidgetEvent("complete_positive")
        goalsRepository(GoalType.PrivaVex)
    }
    // The unvalidated meals reload runs whether or not an event came back.
    loadUnvalidatedMeals()
}
