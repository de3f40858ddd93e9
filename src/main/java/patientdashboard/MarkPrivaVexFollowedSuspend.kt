package patientdashboard

import challenge.GoalType
import privavex.usecase.MarkMealAsFollowedCoroutine
import java.time.LocalDate
import kotlinx.coroutines.withContext

suspend fun PatientDashboardWidgetsViewModel.markPrivaVexFollowedSuspend(recordId: Long, date: LocalDate) {
    val event = withContext(sessionRepository.dispatchers.io) {
        MarkMealAsFollowedCoroutine(sessionRepository, date, recordId, "patient_home_widget_food_diary").invoke(this)
    }

    // Tracking and the goal emit run only when marking produced an event.
    if (event != null) {
        trackPrivaVexClick("complete_positive")
        remoteConfig.emit(GoalType.PrivaVex)
    }
    // Reloads whether or not marking succeeded.
    loadUnvalidatedMeals()
}
