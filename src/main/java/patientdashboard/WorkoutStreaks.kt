package patientdashboard

import app.fitness.history.FitnessClientFactory
import app.lambdas.isToday
import io.reactivex.rxjava3.core.Flowable
import physicalactivity.PhysicalActivityLog
import physicalactivity.manager.ActivityLogRepository
import ui.state.WorkoutStreakUiState
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Locale

/** Whether the signed-in Google account holds the Fit permissions (the fitness widget's connection). */
fun FitnessClientFactory.observeGoogleFitConnection(): Flowable<Boolean> = createClient().toFlowable()

/** Every stored physical activity log. */
suspend fun ActivityLogRepository.getPhysicalActivityLogs(): List<PhysicalActivityLog> =
    getPhysicalActivityLogsInRange(LocalDateTime.MIN, LocalDateTime.MAX)

/** The current week, Monday to Sunday: for each day, whether a log falls on it. */
fun calculateWorkoutStreaks(logs: List<PhysicalActivityLog>): List<WorkoutStreakUiState> {
    val today = LocalDate.now()
    val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
    val loggedDays = logs.filter { it.deletedAt == null }.map { it.date.toLocalDate() }.toSet()
    return (0L until 7L).map { offset ->
        val date = monday.plusDays(offset)
        WorkoutStreakUiState(
            date = date,
            weekday = date.dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.getDefault()),
            isToday = date.isToday(),
            isFuture = date.isAfter(today),
            hasLogs = date in loggedDays
        )
    }
}
