/*
 * Marks a plan meal as followed on a given day, then records the day toward the PrivaVex goal
 * challenge. The meal id is required. The date falls back to today and the source to the meal plan
 * reminder notification. If observeValidMeals yields no meal, the work is retried rather than
 * failed.
 */
package co.torravel.mivemex.fooddiarymeal.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import challenge.usecase.TrackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase
import app.database.DateTimeUtils
import challenge.GoalType
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import logging.AppLogger
import meal.manager.MealSource
import privavex.usecase.MarkPrivaVexMealAsFollowedUseCase

class MarkPrivaVexMealAsFollowedWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val markPrivaVexMealAsFollowedUseCase: MarkPrivaVexMealAsFollowedUseCase,
    private val mealManager: MealSource,
    private val trackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase:
    TrackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val mealId = inputData.getLong("param_meal_id", -1L)

        if (mealId == -1L) {
            return Result.failure()
        }

        // Today's start of day is computed first and used only as getLong's default. The stored
        // millis are converted back to a local date, so a timestamp at 15:30 on some day yields
        // that same day.
        val dateTimestamp = LocalDate.now()
            .let { inputData.getLong("param_date_timestamp", DateTimeUtils.toTimestamp(it.atStartOfDay())) }
            .let { DateTimeUtils.fromEpochMillis(it).toLocalDate() }

        val source = inputData.getString("param_source") ?: "patient_meal_plan_reminder_notification"

        val validSourceMeal = mealManager.observeValidMeals(mealId).awaitSingleOrNull()

        if (validSourceMeal == null) {
            // Unlike a missing id, an empty meal lookup returns retry, so WorkManager runs the
            // work again later.
            return Result.retry()
        }

        return try {
            // The marking call runs on the use case's own io dispatcher.
            withContext(markPrivaVexMealAsFollowedUseCase.settings.io()) {
                markPrivaVexMealAsFollowedUseCase.markAsFollowed(dateTimestamp, mealId, source)
            }

            // Reached only after marking returns, so a mark that throws is never counted toward
            // the challenge.
            trackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase(GoalType.PrivaVex)

            Result.success()
        } catch (e: Exception) {
            if (e !is CancellationException) {
                AppLogger.getInstance().recordException(e)
            }

            Result.failure()
        }
    }
}
