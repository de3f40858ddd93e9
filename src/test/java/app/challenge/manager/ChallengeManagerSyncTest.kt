/*
 * Exercises ChallengeManagerImpl's sync steps with the app's component-provided database and DAOs,
 * against the stub server's seeded star challenge. service() builds a ChallengesService, either
 * signed in as patient 1 or with no token at all, and manager() wires that service into the
 * manager. Tests fetch the remote star challenge, upload a day's goal progress with
 * syncChallenges, and read the server's daily records back. They store those records with
 * insertChallengeDailyRecords and check the local rows. Dates are relative to today, so the seed's
 * offsets hold whenever the tests run.
 */
package app.challenge.manager

import androidx.test.core.app.ApplicationProvider
import app.database.transactions.TransactionRunner
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import challenge.ChallengeGoal
import challenge.ChallengeGoalProgress
import challenge.GoalType
import challenge.mapping.dailyRecordFromEntity
import challenge.mapping.toDailyRecord
import co.torravel.mivemex.Application
import co.torravel.mivemex.b2b.challenge.data.network.ChallengesService
import co.torravel.mivemex.util.restclient.RetrofitException
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** The challenges sync steps of ChallengeManagerImpl, on the app's database against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChallengeManagerSyncTest {
    // The seed's star challenge runs from 14 days ago to 16 days ahead; its won day is three days ago.
    private val today = LocalDate.now()

    private fun service(signedIn: Boolean): ChallengesService {
        System.setProperty("mivemex.baseUrl", StubServer.start())
        val baseUrl = AppComponent.baseUrl()
        val client = OkHttpClient.Builder()
        // Without sign-in, no Access-Token header is added; the last test relies on this to get an
        // HTTP error.
        if (signedIn) {
            val token = OkHttpClient().newCall(
                Request.Builder().url(baseUrl + "auth/sign_in")
                    .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                    .build()
            ).execute().header("Access-Token")!!
            client.addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
        }
        return ApiClientFactory.createClient(baseUrl, client.build(), RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
            .create(ChallengesService::class.java)
    }

    private fun manager(service: ChallengesService): ChallengeManagerImpl {
        val app: Application = ApplicationProvider.getApplicationContext()
        // The DAOs come from the application's own component, so the manager writes to the app's
        // database rather than one built here.
        val component = app.generatedComponent() as AppComponent
        val db = component.appDatabaseProvider.get()
        return ChallengeManagerImpl(
            service, component.createPreferenceStore(), db.challengeDao(), db.challengeGoalDao(), db.challengeDailyRecordDao(), db.challengeGoalProgressDao(),
            db.ticketChallengeDao(), db.ticketChallengeGoalTypeDao(), db.participantDao(), db.challengeParticipantDao(), db.ticketChallengeDailyRecordDao(), db.ticketChallengeGoalProgressDao(),
            TransactionRunner(db), ServiceProviderImpl()
        )
    }

    @Test
    fun fetchesTheStarChallengeUploadsADayAndStoresTheServersRecords() = runBlocking {
        val service = service(signedIn = true)
        val manager = manager(service)
        val day = today.minusDays(1)

        // The window, 15 days back to 17 ahead, covers the seeded challenge's 14 back to 16 ahead.
        // single() fails unless exactly one star challenge comes back.
        val star = manager.getRemoteStarChallenges(1, today.minusDays(15), today.plusDays(17)).single()
        assertEquals(listOf(ChallengeGoal(GoalType.ActiveMinutes, 8)), star.challengeGoals)

        // 8 active minutes matches the goal of 8, so yesterday counts as won.
        manager.syncChallenges(1, mapOf(day to listOf(ChallengeGoalProgress(GoalType.ActiveMinutes, 8))))
        val index = service.indexChallengeDailyRecords(1, day.toString(), 7).blockingGet()
        // The seeded won day and the uploaded one, which reaches the star challenge's only goal.
        assertEquals(2, index.meta?.challengeStarsCount)
        // The server's records are stored locally, and the assertions read these rows, not the
        // upload.
        manager.insertChallengeDailyRecords(index.data.map { it.toDailyRecord() })

        // The range from day to day selects just that date's record.
        val stored = manager.dailyRecordDao.getBetween(day, day).map { it.dailyRecordFromEntity() }.single()
        assertTrue(stored.goalAchieved)
        assertEquals(8, stored.findGoalValue(GoalType.ActiveMinutes))
    }

    @Test
    fun aDayBelowTheGoalIsStoredUnwonAndTheStarCountIsKept() = runBlocking {
        val service = service(signedIn = true)
        val manager = manager(service)
        val day = today
        // 7 active minutes is one below the goal of 8, so the stored record is not won.
        manager.syncChallenges(1, mapOf(day to listOf(ChallengeGoalProgress(GoalType.ActiveMinutes, 7))))
        manager.insertChallengeDailyRecords(
            service.indexChallengeDailyRecords(1, day.toString(), 7).blockingGet().data.map { it.toDailyRecord() }
        )
        assertFalse(manager.dailyRecordDao.getBetween(day, day).single().dailyRecordFromEntity().goalAchieved)

        // Setting and then reading the count checks that the stars count round-trips as 5.
        setStarsCount(manager, 5)
        assertEquals(5, manager.getStarsCount())
    }

    @Test
    fun theStarChallengeIsStoredAndReadBackForItsWeekWithTheServersDays() = runBlocking {
        val manager = manager(service(signedIn = true))
        val stars = manager.getRemoteStarChallenges(1, today.minusDays(15), today.plusDays(17))
        // Only the star challenges are stored; the other four collections are passed empty.
        manager.cleanAndInsert(stars.toTypedArray(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf())

        // The fetch step of the daily record sync: the server's days up to a date, with the stars won.
        val days = manager.loadDailyRecordsUntilDate(1, today.minusDays(2), 7)
        // The seeded won day, three days ago, is the only star up to two days ago.
        assertEquals(1, days.totalStars)
        manager.insertChallengeDailyRecords(days.challengeDailyRecords)

        // The week from 8 to 2 days ago lies inside the challenge's run, so the challenge is
        // found; otherwise the !! fails.
        val week = manager.getWeekLocalStarChallenge(today.minusDays(8), today.minusDays(2))!!
        assertEquals(stars.single().challengeId, week.challengeId)
        assertEquals(listOf(ChallengeGoal(GoalType.ActiveMinutes, 8)), week.challengeGoals)
        // Three days ago is the seeded won day, while four days ago has no winning record.
        assertTrue(week.isCompletedOn(today.minusDays(3)))
        assertFalse(week.isCompletedOn(today.minusDays(4)))
        // 48 to 54 days ahead is past the challenge's end 16 days ahead, so no challenge covers
        // that week.
        assertNull(manager.getWeekLocalStarChallenge(today.plusDays(48), today.plusDays(54)))
    }

    @Test
    fun anUploadWithoutASignedInPatientFails() = runBlocking {
        try {
            // The server refuses unsigned requests. fail() throws an AssertionError, which the
            // RetrofitException catch does not swallow.
            manager(service(signedIn = false)).syncChallenges(1, mapOf(today.minusDays(1) to emptyList()))
            fail("no error")
        } catch (e: RetrofitException) {
            assertEquals(RetrofitException.Kind.HTTP, e.kind)
        }
    }
}
