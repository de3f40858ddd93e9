/*
 * Builds the fitness widget's UI state by running six independent reads at once and combining
 * their results. Invoke fixes today's date, derives the day and week bounds from it, and hands
 * them to the private task classes. Each task wraps one repository or tracker call, mostly moved
 * onto an IO dispatcher. All tasks are children of one coroutineScope, so a failure in any of them
 * cancels the others and is rethrown from invoke.
 */
package patientdashboard

import app.lambdas.LocalDateUtils
import app.fitness.history.FitnessSummaryRangeCalculation
import app.fitness2.FitnessSummary
import physicalactivity.usecase.countGoalsInWeek
import physicalactivity.usecase.getNumberOfDaysWithLogs
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.withContext
import ui.state.UiState

class FitnessUiStateCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel
) {
    suspend operator fun invoke(): UiState.FitnessUiState = coroutineScope {
        // Read once so every task works from the same day, even if the call runs across midnight.
        val date = LocalDate.now()
        val startOfCurrentDate = date.atStartOfDay()
        // Together with startOfCurrentDate, this bounds the summary range used for steps and
        // energy.
        val startOfWeekDate = LocalDateUtils.endOfDay(date)
        // end and startOfNextWeek form the window shared by the days-with-logs task and the goals
        // task.
        val end = LocalDateUtils.startOfWeek(date).atStartOfDay()
        val startOfNextWeek = LocalDateUtils.endOfDay(LocalDateUtils.endOfWeek(date))
        // Every async starts here before any await, so all six reads run concurrently.
        val fitnessSummaryRangeComputationDeferred = async {
            FitnessSummaryTask(viewModel, startOfCurrentDate, startOfWeekDate).run()
        }
        val hasConnectionWithGoogleFitDeferred = async {
            HasConnectionWithGoogleFitTask(viewModel).run()
        }
        val workoutStreaksDeferred = async {
            WorkoutStreaksTask(viewModel).run()
        }
        val daysWithPhysicalActivitiesDeferred = async {
            DaysWithPhysicalActivitiesTask(viewModel, end, startOfNextWeek).run()
        }
        val numberOfGoalsThisWeeksDeferred = async {
            NumberOfGoalsThisWeekTask(viewModel, date, end, startOfNextWeek).run()
        }
        val hasEmptyLogsDeferred = async {
            HasEmptyLogsTask(viewModel).run()
        }
        // Awaiting in sequence only sets the order in which results are read. FitnessSummary is
        // destructured into its first two components.
        val (steps, energy) = fitnessSummaryRangeComputationDeferred.await()
        val hasConnectionWithGoogleFit = hasConnectionWithGoogleFitDeferred.await()
        val workoutStreaks = workoutStreaksDeferred.await()
        val daysWithPhysicalActivities = daysWithPhysicalActivitiesDeferred.await()
        val numberOfGoalsThisWeeks = numberOfGoalsThisWeeksDeferred.await()
        val hasEmptyLogs = hasEmptyLogsDeferred.await()
        UiState.FitnessUiState(
            hasConnectionWithGoogleFit = hasConnectionWithGoogleFit,
            steps = steps,
            energy = energy,
            workoutStreaks = workoutStreaks,
            daysWithPhysicalActivities = daysWithPhysicalActivities,
            numberOfGoalsThisWeeks = numberOfGoalsThisWeeks,
            hasEmptyLogs = hasEmptyLogs
        )
    }

    private class DaysWithPhysicalActivitiesTask(
        private val viewModel: PatientDashboardWidgetsViewModel,
        private val end: LocalDateTime,
        private val startOfNextWeek: LocalDateTime
    ) {
        suspend fun run(): Int {
            val physicalActivityRepository = viewModel.physicalActivityRepository
            // The repository reference is read on the caller's context, and only the count query
            // runs on IO.
            return withContext(viewModel.dispatchers.io()) {
                physicalActivityRepository.getNumberOfDaysWithLogs(end, startOfNextWeek)
            }
        }
    }

    private class FitnessSummaryTask(
        private val viewModel: PatientDashboardWidgetsViewModel,
        private val startOfCurrentDate: LocalDateTime,
        private val startOfWeekDate: LocalDateTime
    ) {
        /**
         * Switches to the steps repository's own IO dispatcher rather than the view model's.
         */
        suspend fun run(): FitnessSummary = withContext(viewModel.stepsRepository.dispatchers.io()) {
            FitnessSummaryRangeCalculation(viewModel.stepsRepository, startOfCurrentDate, startOfWeekDate)()
        }
    }

    private class HasConnectionWithGoogleFitTask(private val viewModel: PatientDashboardWidgetsViewModel) {
        /**
         * awaitFirst takes the first emitted value and cancels the subscription. A stream that
         * completes without emitting throws NoSuchElementException, which fails the whole scope.
         */
        suspend fun run(): Boolean = viewModel.dashboardTracker.observeGoogleFitConnection().awaitFirst()
    }

    private class HasEmptyLogsTask(private val viewModel: PatientDashboardWidgetsViewModel) {
        suspend fun run(): Boolean {
            val hasLogs = withContext(viewModel.dispatchers.io()) {
                viewModel.workoutsRepository.existPhysicalActivityLogs()
            }
            // Inverted so the state reports true when no activity log exists yet.
            return !hasLogs
        }
    }

    private class NumberOfGoalsThisWeekTask(
        private val viewModel: PatientDashboardWidgetsViewModel,
        private val date: LocalDate,
        private val end: LocalDateTime,
        private val startOfNextWeek: LocalDateTime
    ) {
        suspend fun run(): Int {
            val mealSummaryRepository = viewModel.getGoalsUseCase
            return withContext(viewModel.dispatchers.io()) {
                // countGoalsInWeek is an extension imported from physicalactivity.usecase and is
                // applied here to the goals use case.
                mealSummaryRepository.countGoalsInWeek(date, end, startOfNextWeek)
            }
        }
    }

    private class WorkoutStreaksTask(private val viewModel: PatientDashboardWidgetsViewModel) {
        /**
         * Loads every activity log and computes the streaks on the IO dispatcher. The result type
         * is whatever calculateWorkoutStreaks returns.
         */
        suspend fun run() = withContext(viewModel.dispatchers.io()) {
            calculateWorkoutStreaks(viewModel.workoutsRepository.getPhysicalActivityLogs())
        }
    }
}
