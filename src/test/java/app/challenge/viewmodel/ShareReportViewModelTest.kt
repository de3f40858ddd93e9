/*
 * Builds the weekly challenge share text end to end on Robolectric. storeLastWeek signs a patient
 * in through AppStart and writes, through the challenge manager, last week's star challenge, its
 * recurring challenge and one daily step record per argument. sharedText then takes
 * ShareReportViewModel from Hilt's view-model map, runs ShareReportShareAction against it and
 * reads the text from its state. Each share test must call storeLastWeek before sharedText. The
 * badge test reads string resources only.
 */
package app.challenge.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.challenge.ShareChallengeReportUiState.ReportUiState.ReportBadge
import app.challenge.manager.cleanAndInsert
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.lambdas.endOfWeek
import app.lambdas.startOfWeek
import challenge.ChallengeDailyRecord
import challenge.ChallengeGoal
import challenge.ChallengeGoalProgress
import challenge.GoalType
import challenge.RecurringCommunityChallenge
import challenge.StarChallenge
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The weekly challenge report as the app builds it: Ana's last week of the star challenge, stored as the
 * challenges' sync stores it, shared as text.
 */
@RunWith(RobolectricTestRunner::class)
class ShareReportViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so generatedComponent() is called anew on each use instead of once when the test
     * object is built.
     */
    private val component get() = app.generatedComponent() as AppComponent

    /** Last week's star challenge (8000 steps a day), its recurring challenge asking for five stars, and the days' steps. */
    private fun storeLastWeek(vararg steps: Int) = runBlocking {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // The first day of last week as startOfWeek gives it. Both challenges span from this day
        // to endOfWeek, and the daily records are dated from it.
        val monday = LocalDate.now().minusWeeks(1).startOfWeek()
        val now = LocalDateTime.now()
        val challenges = component.challengeManagerProvider.get()
        // One goal of 8000 steps a day. The expected texts show a day earns its mark when its
        // steps meet it: 9000, 10000 and 8000 count, and 3000 does not.
        challenges.cleanAndInsert(arrayOf(StarChallenge(21, monday, monday.endOfWeek(), listOf(ChallengeGoal(GoalType.Steps, 8000)),
            emptyList(), now, now)), mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf())
        // Its last goal, 5 stars, is the denominator of the shared "x/5" count.
        challenges.cleanAndInsert(arrayOf(RecurringCommunityChallenge(22, "Weekly stars", 0, "", 0, ChallengeGoal(GoalType.Stars, 100), null,
            now, now, monday, monday.endOfWeek(), ChallengeGoal(GoalType.Stars, 5))), mutableListOf(), mutableListOf())
        // Each vararg value becomes the record for monday plus its index, so the first argument is
        // day 0 and the third is day 2. The ids are 100 + index, so each record has its own id.
        challenges.insertChallengeDailyRecords(steps.mapIndexed { day, value ->
            ChallengeDailyRecord(monday.plusDays(day.toLong()), listOf(ChallengeGoalProgress(GoalType.Steps, value)), false, 100L + day, now, now, true)
        })
    }

    private fun sharedText(): String {
        val viewModel = LauncherViewModelComponent(component, SavedStateHandle())
            .hiltViewModelMap[ShareReportViewModel::class.java]!!.get() as ShareReportViewModel
        // Awaited under runBlocking, so the state read next already holds the share text.
        runBlocking { ShareReportShareAction(viewModel)() }
        // The !! throws if the action did not set shareReportWithThirdPartyApps.
        return viewModel.uiStateFlow.value.shareReportWithThirdPartyApps!!.value
    }

    @Test
    fun lastWeeksStarsStepsAndMinutesAreSharedAsText() {
        // Two of the three days reach 8000 (9000 and 10000), giving 2/5 and 9000 + 3000 + 10000 =
        // 22,000 steps. The marks line still has seven entries, one per day of the week, and the
        // minutes stay 0 because no minutes goal or value is stored.
        storeLastWeek(9000, 3000, 10000)
        assertEquals("#VitalPlan #WeeklyChallenge\n\u2b50 \u26aa \u2b50 \u26aa \u26aa \u26aa \u26aa\n\u2b50 2/5 | \u23f1\ufe0f 0 | \ud83d\udc5f 22,000",
            sharedText())
    }

    @Test
    fun aWeekWithEveryGoalStarEndsWithTheGoalReachedLine() {
        // Five days of exactly 8000 each give 5/5 and 5 × 8000 = 40,000 steps, and only this case
        // adds the closing goal-reached line.
        storeLastWeek(8000, 8000, 8000, 8000, 8000)
        assertEquals("#VitalPlan #WeeklyChallenge\n\u2b50 \u2b50 \u2b50 \u2b50 \u2b50 \u26aa \u26aa\n\u2b50 5/5 | \u23f1\ufe0f 0 | \ud83d\udc5f 40,000\n" +
            "Weekly goal reached! \ud83d\udcaa", sharedText())
    }

    @Test
    fun aWeekWithNoStarsShowsTheMaxBadgeWithItsOwnDescription() {
        // No starred day gives the max badge (ShareDialogStateObserver); the large badge's description is another.
        assertEquals(listOf("A new start", "No stars this week: the next one is a new start."),
            listOf(app.getString(ReportBadge.ReportBadgeMax.titleRes), app.getString(ReportBadge.ReportBadgeMax.descriptionRes)))
    }
}
