/*
 * Builds MarkPrivaVexMealAsFollowedWorker through the Application's own worker factory and checks
 * the food diary entry it writes for a lunch stored directly in the meal table. The run helper
 * assembles WorkerParameters by hand, starts the work and pumps the main looper until the future
 * completes. A second run on the same meal must not add an entry, and an unknown meal id must
 * produce a retry.
 */
package co.torravel.mivemex.fooddiarymeal.worker

import androidx.concurrent.futures.ResolvableFuture
import androidx.test.core.app.ApplicationProvider
import androidx.work.DelegatingWorkerFactory
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.database.DateTimeUtils
import app.di.AppComponent
import app.meal.Meal
import app.privavex.PrivaVexManager
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.MealType
import com.google.firebase.FirebaseApp
import java.time.LocalDate
import java.time.LocalTime
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The meal reminder's "followed" action: the plan's meal is logged in that day's food diary. */
@RunWith(RobolectricTestRunner::class)
class MarkPrivaVexMealAsFollowedWorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val day = LocalDate.of(2026, 3, 9)

    /**
     * An already completed future, which the progress and foreground updaters return so that those
     * calls never block the worker.
     */
    private fun done() = ResolvableFuture.create<Void>().apply { set(null) }

    /** The worker as WorkManager builds it, from the Application's configuration. */
    private fun run(mealId: Long): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        // The worker gets two inputs: the meal id and the day as the timestamp of its midnight, in
        // the form that DateTimeUtils produces.
        val input = workDataOf("param_meal_id" to mealId, "param_date_timestamp" to DateTimeUtils.toTimestamp(day.atStartOfDay()))
        // A single-thread executor serves as both the background executor and the task executor.
        val parameters = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), DelegatingWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() }
        )
        // Going through the factory configured on the Application gives the worker its
        // dependencies as in the app; the !! fails the test if the factory returns null for this
        // class name.
        val result = app.workManagerConfiguration.workerFactory
            .createWorker(app, MarkPrivaVexMealAsFollowedWorker::class.java.name, parameters)!!.startWork()
        val deadline = System.currentTimeMillis() + 60_000
        // Idling the main looper lets work posted to it run while the future is pending; after the
        // 60-second deadline, get blocks until the result arrives.
        while (!result.isDone && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return result.get()
    }

    @Test
    fun aFollowedMealIsLoggedOnceInThatDaysDiaryAsPlanned() = runBlocking {
        FirebaseApp.initializeApp(app)
        val lunchAt = DateTimeUtils.toDate(day.atTime(13, 0))
        // Meal 40 is written straight into the DAO with a one-hour window from 13:00, the lunch
        // type code and meal plan version 4, so the worker can find it without fetching a plan.
        app.session.mealDao.insert(Meal(40L, lunchAt, Date(lunchAt.time + 3_600_000)).apply {
            lowerTime = lunchAt; upperTime = Date(lunchAt.time + 3_600_000); mealType = MealType.LUNCH.code; mealPlanVersionId = 4L
        })

        assertTrue(run(40L) is ListenableWorker.Result.Success)
        assertTrue(run(40L) is ListenableWorker.Result.Success)

        val diaries: PrivaVexManager = (app.generatedComponent() as AppComponent).privaVexManagerProvider.get()
        val diary = diaries.getPrivaVexForDate(day)!!
        assertEquals(4L, diary.mealPlanVersionId)
        val entry = diaries.getPrivaVexByMealPlan(diary.id, 40L)!!
        assertEquals(MealType.LUNCH, entry.mealType)
        assertEquals(LocalTime.of(13, 0), entry.time)
        // logged as planned: no foods of its own, and the second run added no second entry
        assertTrue(diaries.getUndeletedPrivaVexMeals(entry.id).isEmpty())
        assertEquals(1, app.session.privaVexMealDao.loadAll().count { it.mealId == 40L })
        // a meal that is not stored is retried, since the plan may not have been fetched yet
        assertTrue(run(41L) is ListenableWorker.Result.Retry)
    }
}
