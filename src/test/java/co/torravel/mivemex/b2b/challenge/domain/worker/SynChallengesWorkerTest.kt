/*
 * Runs the star challenge sync worker for two signed-in patients and checks what it stores, and
 * calls the daily-record use case directly to check the goal-reached preference. sync() enqueues
 * through the scheduler, checks the unique work, then runs the worker and hands back its Result.
 */
package co.torravel.mivemex.b2b.challenge.domain.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import app.di.AppComponent
import challenge.ChallengeDailyRecord
import challenge.ChallengeGoal
import challenge.ChallengeGoalProgress
import challenge.GoalType
import challenge.StarChallenge
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The star challenge's sync that the sync scheduler enqueues, run by the app's worker factory against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SynChallengesWorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, not a stored value: the component is looked up on each access, so after the test's
     * sign-in has run.
     */
    private val component get() = app.generatedComponent() as AppComponent

    private fun sync(): ListenableWorker.Result {
        component.syncScheduler().syncChallenges().enqueue()
        // Exactly one request must be held under this unique-work name before the worker is run; a
        // second entry fails the test here.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("SynChallengesWorker").get().size)
        return AppStart.runWorker(app, SynChallengesWorker::class.java)
    }

    @Test
    fun aCompanysPatientGetsHerStarDaysStored() = runBlocking {
        AppStart.startAsPatient(app, "lia.patient@example.test", "Patient-pass-4")
        val challenges = component.challengeManagerProvider.get()

        assertTrue(sync() is ListenableWorker.Result.Success)
        val today = LocalDate.now()
        // The window runs from six days ago to today, seven days, and only yesterday's record is
        // expected: on the 10th it spans the 4th to the 10th and gives back just the 9th.
        assertEquals(listOf(today.minusDays(1)), challenges.getLocalChallengeDailyRecords(today.minusDays(6), today).map { it.date })
        assertEquals(1, challenges.getStarsCount())
    }

    @Test
    fun aPatientWithoutCompanyChallengesSyncsNothing() = runBlocking {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")

        // A patient without company challenges makes the worker return Failure, and no stars are
        // stored.
        assertTrue(sync() is ListenableWorker.Result.Failure)
        assertEquals(0, component.challengeManagerProvider.get().getStarsCount())
    }

    @Test
    fun aDayCompletedOnTheDeviceThatTheServerHasNotYetCompletedMarksTheGoalReached() = runBlocking {
        AppStart.startAsPatient(app, "lia.patient@example.test", "Patient-pass-4")
        val today = LocalDate.now()
        val now = LocalDateTime.now()
        // Builds a StarChallenge starting today with a single Steps goal of 5000 and the given
        // daily records.
        fun week(records: List<ChallengeDailyRecord>) =
            StarChallenge(1, today, null, listOf(ChallengeGoal(GoalType.Steps, 5000)), records, now, now)

        // Today's 6000 steps are above the 5000 goal, while the other week has no records at all.
        component.syncChallengeDailyRecordsUseCase().checkAndNotify(
            date = today,
            todayRecords = week(listOf(ChallengeDailyRecord(today, listOf(ChallengeGoalProgress(GoalType.Steps, 6000))))),
            yesterdayRecords = week(emptyList())
        )

        // Only the presence of the stored timestamp is checked, not its value.
        assertNotNull(component.createPreferenceStore().getString("challenge_goal_reached_timestamp"))
    }
}
