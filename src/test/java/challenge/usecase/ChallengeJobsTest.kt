/*
 * Runs ChallengeManagerImpl and the ticket and community challenge use cases against the HTTP
 * server that StubServer.start() serves, using the app's Robolectric database. manager() signs in
 * over plain OkHttp to get an Access-Token. It then builds the Retrofit ChallengesService with an
 * interceptor that adds that token to every request, and wires the manager to the DAOs of the app
 * component's database. Patient data comes from reflective PatientDataSource proxies, each
 * answering only the methods its path calls. Every test builds its own manager, so
 * StubServer.start() is called again before each sign-in.
 */
package challenge.usecase

import androidx.test.core.app.ApplicationProvider
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.challenge.manager.ChallengeManagerImpl
import app.challenge.paging.ChallengeParticipantsMediator
import app.challenge.manager.syncTickets
import app.database.transactions.TransactionRunner
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import app.notification.GetMivemexCarePatientUseCase
import app.patient2.PatientDataSource
import challenge.DailyRecord
import challenge.GoalProgress
import challenge.GoalType
import challenge.TicketChallenge
import co.torravel.mivemex.Application
import co.torravel.mivemex.b2b.challenge.data.network.ChallengesService
import co.torravel.mivemex.patient.data.local.PatientEntity
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** Ticket challenges (fetched and stored, a goal tracked on the device, its day uploaded), joining a community challenge and its ranking; against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChallengeJobsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun manager(): ChallengeManagerImpl {
        // The started server's address goes into the system property before the base URL is read
        // on the next line.
        System.setProperty("mivemex.baseUrl", StubServer.start())
        val baseUrl = AppComponent.baseUrl()
        // The sign-in response must carry an Access-Token header: the !! makes a missing header
        // fail the test here instead of at the first challenge call.
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        // This interceptor attaches the token to every request the service makes.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }.build()
        val service = ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
            .create(ChallengesService::class.java)
        // The manager writes to the same database that the app component provides, which the
        // ranking test later queries directly.
        val db = (app.generatedComponent() as AppComponent).appDatabaseProvider.get()
        return ChallengeManagerImpl(
            service, (app.generatedComponent() as AppComponent).createPreferenceStore(), db.challengeDao(), db.challengeGoalDao(),
            db.challengeDailyRecordDao(), db.challengeGoalProgressDao(), db.ticketChallengeDao(), db.ticketChallengeGoalTypeDao(), db.participantDao(), db.challengeParticipantDao(), db.ticketChallengeDailyRecordDao(),
            db.ticketChallengeGoalProgressDao(), TransactionRunner(db), ServiceProviderImpl()
        )
    }

    // The signed-in patient of the server's seed: a partner's business patient with challenges.
    private val patients = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PatientDataSource::class.java)) { _, method, _ ->
        when (method.name) {
            "fetchPatient" -> Maybe.just(PatientEntity().apply {
                // These are the field values that CanSyncChallengesRulesTest expects to allow
                // ticket sync; fetchRemotePatient answers 1L.
                companyName = "Clinic"; challengesEnabled = true; partnerExternalEntityId = 13
            })
            "fetchRemotePatient" -> Maybe.just(1L)
            else -> error(method.name)
        }
    } as PatientDataSource

    /**
     * Answers only requirePatient, with a patient whose recordId is 1; the join's patient lookup
     * uses it.
     */
    private val signedInPatient = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PatientDataSource::class.java)) { _, method, _ ->
        check(method.name == "requirePatient") { method.name }
        Single.just(PatientEntity().apply { recordId = 1L; companyName = "Clinic" })
    } as PatientDataSource

    /**
     * Both checks read the same patients proxy, so ticket work is allowed in every test here.
     */
    private val canSync = CanSyncTicketChallengeUseCase(CanSyncChallengesUseCase(ServiceProviderImpl(), patients), patients, ServiceProviderImpl())

    @Test
    fun aTrackedGoalEarnsItsTicketsOnceADayAndItsDayIsUploaded() = runBlocking {
        val manager = manager()
        // Fetching stores the server's ticket challenges locally; the lookups below read them back
        // by date.
        FetchTicketChallengesUseCase(canSync, patients, manager).fetchTicketChallenges()
        // The seed's challenges run from 14 days ago to 16 days ahead.
        val inTheChallenge = LocalDate.now().plusDays(5)
        val stored = manager.getLocalLastLocalTicketChallengeForDate(inTheChallenge)!!
        // The stored goals in their order, given as remoteId, tickets and frequency.
        assertEquals(listOf(Triple(2L, 1, "daily"), Triple(3L, 2, "daily")), stored.challengeGoals.map { Triple(it.remoteId, it.tickets, it.frequency) })

        val track = TrackTicketChallengeDailyRecordUseCase(manager, ServiceProviderImpl(), canSync, app)
        val meals = stored.challengeGoals.single { it.remoteId == 3L }
        // The same goal is tracked twice, the second time on a freshly read challenge. Goal 3 is
        // worth 2 tickets, and the total rises by 2, not 4, while today's progress holds the value
        // 1, so a goal's tickets count once a day.
        track.trackTicketRecord(stored, GoalType.PrivaVex, meals)
        track.trackTicketRecord(manager.getLocalLastLocalTicketChallengeForDate(inTheChallenge)!!, GoalType.PrivaVex, meals)
        // Today's daily record, where tracking left the unsynced progress.
        val today = manager.getOrCreateLocalTicketChallengeDailyForToday()
        assertEquals(listOf(GoalProgress(GoalType.PrivaVex, false, 1)), today.goalProgresses)
        assertEquals(stored.totalProgress + 2, manager.getLocalLastLocalTicketChallengeForDate(inTheChallenge)!!.totalProgress)

        // The upload step of the ticket sync; the server's answer marks the day's goal as synced.
        val day = LocalDate.now().minusDays(5)
        // syncTickets sends each day's progress from the map and returns the records the server
        // answers. Storing those records is the separate step on the next line.
        val sent = manager.syncTickets(1, mapOf(day to today.goalProgresses))
        manager.insertTicketDailyRecords(sent)
        // A range from the day to the same day returns only that day's record.
        val synced = manager.getLocalTicketChallengeDailyRecords(day, day).single()
        assertTrue(synced.remoteId != null)
        assertEquals(listOf(GoalProgress(GoalType.PrivaVex, true, 1)), synced.goalProgresses)
    }

    @Test
    fun aNewFetchKeepsTheTicketsCountedOnTheDeviceWhenTheServerHasFewer() = runBlocking {
        val manager = manager()
        val fetch = FetchTicketChallengesUseCase(canSync, patients, manager)
        fetch.fetchTicketChallenges()
        val inTheChallenge = LocalDate.now().plusDays(5)
        val stored = manager.getLocalLastLocalTicketChallengeForDate(inTheChallenge)!!
        // ActiveMinutes on goal 2, which the first test shows is worth 1 ticket, raises the local
        // total by 1.
        TrackTicketChallengeDailyRecordUseCase(manager, ServiceProviderImpl(), canSync, app)
            .trackTicketRecord(stored, GoalType.ActiveMinutes, stored.challengeGoals.single { it.remoteId == 2L })

        // The second fetch merges the server's copy with the local one. The expected total shows
        // that the device's higher count survives.
        fetch.fetchTicketChallenges()
        assertEquals(stored.totalProgress + 1, manager.getLocalLastLocalTicketChallengeForDate(inTheChallenge)!!.totalProgress)
    }

    @Test
    fun theSyncSendsOnlyPastProgressNotYetOnTheServer() = runBlocking {
        val manager = manager()
        val today = LocalDate.now()
        val now = LocalDateTime.now()
        // Stores a ticket challenge directly, dated from a week before today to a week after, with
        // no goals; the sync below works on this challenge and the records inserted next.
        manager.cleanAndInsertAfterMerge(
            TicketChallenge(3, "Raffle", today.minusDays(7), today.plusDays(7), now, now, null, true, "", 30, 0, null, emptyList(), emptyList())
        )
        val yesterday = today.minusDays(1)
        val tomorrow = today.plusDays(1)
        // Yesterday mixes an unsynced value, an already synced value and an unsynced zero.
        // Tomorrow holds an unsynced value that is not in the past.
        manager.insertTicketDailyRecords(listOf(
            DailyRecord(yesterday, listOf(GoalProgress(GoalType.PrivaVex, false, 1), GoalProgress(GoalType.WaterIntake, true, 1),
                GoalProgress(GoalType.Steps, false, 0)), false, null, null, null),
            DailyRecord(tomorrow, listOf(GoalProgress(GoalType.PrivaVex, false, 1)), false, null, null, null)
        ))

        // The use case is invoked as a function.
        SyncTicketChallengeDailyRecordsUseCase(manager, canSync, ServiceProviderImpl(), patients)()

        // The server's answer holds only what was sent: yesterday's unsynced progress with a value.
        val sent = manager.getLocalTicketChallengeDailyRecords(yesterday, yesterday).single()
        assertTrue(sent.remoteId != null)
        // PrivaVex is now synced, WaterIntake stays synced and Steps at 0 stays unsynced, so only
        // the unsynced progress with a value went up.
        assertEquals(
            setOf(GoalProgress(GoalType.PrivaVex, true, 1), GoalProgress(GoalType.WaterIntake, true, 1), GoalProgress(GoalType.Steps, false, 0)),
            sent.goalProgresses.toSet()
        )
        // Tomorrow's record is left as it was because that day has not passed.
        assertEquals(listOf(GoalProgress(GoalType.PrivaVex, false, 1)), manager.getLocalTicketChallengeDailyRecords(tomorrow, tomorrow).single().goalProgresses)
    }

    @Test
    fun joiningACommunityChallengeStoresItAsTheServerHasItAfterTheJoin() = runBlocking {
        val manager = manager()
        // The window reaches one day past the seed's range on each side, from 15 days back to 17
        // ahead, and exactly one event is expected.
        val event = manager.loadEvents(1, LocalDate.now().minusDays(15), LocalDate.now().plusDays(17)).single()
        assertNull(event.joinedAt)

        // Invoked with the event, the use case returns the joined challenge; the !! fails the test
        // on null.
        val joined = JoinCommunityChallengeUseCase(manager, GetMivemexCarePatientUseCase(ServiceProviderImpl(), signedInPatient), ServiceProviderImpl())(event)!!
        assertNotNull(joined.joinedAt)
        // The stored row's joinedAt must equal the returned one, so the join stores what the
        // server answered.
        assertEquals(joined.joinedAt, manager.challengeLocalDao.findById(event.challengeId)!!.challenge.joinedAt)
    }

    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun theRankingIsStoredInTheServersOrderWithThePatientAfterJoining() = runBlocking {
        val manager = manager()
        val event = manager.loadEvents(1, LocalDate.now().minusDays(15), LocalDate.now().plusDays(17)).single()
        JoinCommunityChallengeUseCase(manager, GetMivemexCarePatientUseCase(ServiceProviderImpl(), signedInPatient), ServiceProviderImpl())(event)
        // The mediator's session source answers only observePatientChanges, with 1L.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PatientDataSource::class.java)) { _, method, _ ->
            check(method.name == "observePatientChanges") { method.name }
            Single.just(1L)
        } as PatientDataSource
        // challengeId is set before load, since it selects which challenge's ranking the mediator
        // fetches.
        val mediator = ChallengeParticipantsMediator(manager, ServiceProviderImpl(), session).apply { challengeId = event.challengeId }

        // A REFRESH with an empty paging state and a page size of 20 runs the first load as the
        // Paging library would.
        val result = mediator.load(LoadType.REFRESH, PagingState(emptyList(), null, PagingConfig(20), 0))
        // On failure the message shows the error's throwable, so the failure names its cause.
        assertTrue((result as? RemoteMediator.MediatorResult.Error)?.throwable.toString(), result is RemoteMediator.MediatorResult.Success)
        // Reads the rows straight from SQLite on the IO dispatcher, ordered by position, as
        // (position, goal_progress) pairs until the cursor runs out.
        val stored = withContext(Dispatchers.IO) {
            (app.generatedComponent() as AppComponent).appDatabaseProvider.get()
                .query("SELECT position, goal_progress FROM challenge_participants WHERE challenge_id = ? ORDER BY position", arrayOf<Any>(event.challengeId))
                .use { c -> generateSequence { if (c.moveToNext()) c.getInt(0) to c.getInt(1) else null }.toList() }
        }
        // The seeded participant with progress ranks first; the patient who just joined, at 0, second.
        assertEquals(listOf(1 to 52000, 2 to 0), stored)
    }
}
