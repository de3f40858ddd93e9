/*
 * Checks the goal rules of daily challenges. It covers when a day's record counts as reaching a
 * goal, how a StarChallenge finds a goal value by its type, and which days
 * DailyGoalsReachedByDateCoroutine reports. The same two goals, 8000 steps and 30 active minutes,
 * are used throughout, and the records are built on one fixed date.
 */
package challenge

import challenge.usecase.DailyGoalsReachedByDateCoroutine
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChallengeGoalRulesTest {

    private val goals = listOf(ChallengeGoal(GoalType.Steps, 8000), ChallengeGoal(GoalType.ActiveMinutes, 30))

    private fun record(vararg progress: ChallengeGoalProgress) =
        ChallengeDailyRecord(LocalDate.of(2026, 12, 14), progress.toList())

    @Test
    fun aGoalCountsOnceItsProgressReachesTheGoalValue() {
        // 8000 steps meets the 8000 goal exactly and counts, so reaching the value is enough.
        // Steps alone satisfy isAnyGoalAchieved.
        assertTrue(record(ChallengeGoalProgress(GoalType.Steps, 8000)).isAnyGoalAchieved(goals))
        // One step short, at 7999, the same record no longer counts.
        assertFalse(record(ChallengeGoalProgress(GoalType.Steps, 7999)).isAnyGoalAchieved(goals))
        // Progress of a type the challenge does not set never counts.
        assertFalse(record(ChallengeGoalProgress(GoalType.WaterIntake, 99999)).isAnyGoalAchieved(goals))
    }

    @Test
    fun starChallengeFindsTheGoalValueByType() {
        val now = LocalDateTime.of(2026, 12, 14, 9, 0)
        val challenge = StarChallenge(1L, LocalDate.of(2026, 12, 14), null, goals, emptyList(), now, now)
        assertEquals(30, challenge.findGoalValue(GoalType.ActiveMinutes))
        // Stars is not among the challenge's goals, so findGoalValue returns null.
        assertNull(challenge.findGoalValue(GoalType.Stars))
    }

    @Test
    fun goalsReachedByDateListsOnlyDaysWhereEveryGoalIsMet() {
        val now = LocalDateTime.of(2026, 12, 14, 9, 0)
        val monday = LocalDate.of(2026, 12, 14)
        // The first day meets both goals with 9000 steps and 30 minutes. The second day has 9000
        // steps but no active-minutes entry, so only one of its goals is met.
        val records = listOf(
            ChallengeDailyRecord(monday, listOf(ChallengeGoalProgress(GoalType.Steps, 9000), ChallengeGoalProgress(GoalType.ActiveMinutes, 30))),
            ChallengeDailyRecord(monday.plusDays(1), listOf(ChallengeGoalProgress(GoalType.Steps, 9000)))
        )
        val challenge = StarChallenge(1L, monday, null, goals, records, now, now)
        // The use case is invoked on the challenge, and runBlocking waits for its list of dates.
        // Only the first day qualifies.
        val dates = runBlocking { DailyGoalsReachedByDateCoroutine(challenge)() }
        assertEquals(listOf(monday), dates)
    }
}
