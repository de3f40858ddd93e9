package physicalactivity.manager

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.database.transactions.TransactionRunner
import app.database2.DatabaseSchema
import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import app.preferences.PreferencesStore
import co.torravel.mivemex.common.data.local.db.AppDatabase
import co.torravel.mivemex.physicalactivity.data.network.PhysicalActivityService
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import co.torravel.mivemex.enums.ExternalPhysicalActivityLogType
import physicalactivity.ExternalPhysicalActivityLog
import physicalactivity.PhysicalActivityLog
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** Ana (patient 1) signed in on the server at [baseUrl]: her Retrofit client. */
fun signedInRetrofit(baseUrl: String): retrofit2.Retrofit {
    val token = OkHttpClient().newCall(
        Request.Builder().url(baseUrl + "auth/sign_in")
            .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
            .build()
    ).execute().header("Access-Token")
    val client = OkHttpClient.Builder()
        .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token ?: "").build()) }
        .build()
    return ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
}

/** The activity store as the program builds it, over new databases, talking to [retrofit]'s server. */
fun activityManager(context: Context, retrofit: retrofit2.Retrofit, preferences: PreferencesStore): PhysicalActivityManagerImpl {
    val room = AppDatabase.create(context, null)
    return PhysicalActivityManagerImpl(
        ServiceProviderImpl(), retrofit.create(PhysicalActivityService::class.java), room.physicalActivityDao(), room.localizedPhysicalActivityDao(),
        room.physicalActivityGoalDao(), room.physicalActivityComponentDao(), room.physicalActivityComponentChoiceDao(), DatabaseSchema.openSession(context, null), context,
        context.assets, TransactionRunner(room), preferences
    )
}

/** Ana (patient 1) signed in on the stand-in server; her activity store kept in new databases. */
@RunWith(RobolectricTestRunner::class)
class PhysicalActivityManagerTest {

    private lateinit var manager: PhysicalActivityManagerImpl

    @Before
    fun signIn() {
        System.setProperty("mivemex.baseUrl", StubServer.start())
        val context = ApplicationProvider.getApplicationContext<Context>()
        manager = activityManager(
            context, signedInRetrofit(System.getProperty("mivemex.baseUrl").trimEnd('/') + "/"),
            PreferencesStore(context.getSharedPreferences("physical-activity-test", Context.MODE_PRIVATE))
        )
        runBlocking { manager.insertActivities(*manager.activitiesFromRemote().toTypedArray()) }
    }

    private fun newLog(code: String, date: LocalDateTime) = PhysicalActivityLog(
        createdAt = date, updatedAt = date, distanceInMeters = null, durationInMinutes = 25, energyInKCal = null,
        date = date, isSync = false, isDeleted = false, isAutomaticLog = false, uuid = UUID.randomUUID().toString(),
        likedAt = null, alias = null, physicalActivityCode = code
    )

    @Test
    fun logsAreSentToTheServerAndComeBackWithTheirRemoteIds() = runBlocking {
        val date = LocalDateTime.of(2026, 12, 10, 18, 0)
        manager.insertOrReplacePhysicalActivityLogs(newLog("yoga", date))

        val unsynced = manager.getLocalUnsyncPhysicalActivityLogs()
        assertEquals(listOf("yoga"), unsynced.map { it.physicalActivityCode })

        val remote = manager.remoteSyncPhysicalActivityLogs(unsynced, null, 1L)
        val sent = remote.single { it.uuid == unsynced[0].uuid }
        assertNotNull(sent.remoteId)
        assertEquals(25, sent.durationInMinutes)
        // the server's log of Ana's from before is listed too
        assertTrue(remote.any { it.remoteId == 1L && it.physicalActivityCode == "walking" })

        // the server's copy replaces the local row of the same uuid: stored as synced, no longer pending
        manager.insertOrReplacePhysicalActivityLogs(sent)
        assertTrue(manager.getLocalUnsyncPhysicalActivityLogs().isEmpty())
        assertEquals(unsynced[0].id, manager.getLocalPhysicalActivityLogWithRemoteId(sent.remoteId!!)?.id)
        assertEquals(1, manager.getPhysicalActivityLogsInRange(date.minusDays(1), date.plusDays(1)).size)
    }

    @Test
    fun aDeletedLogIsRemovedOnlyLocallyUntilTheServerKnowsIt() = runBlocking {
        val date = LocalDateTime.of(2026, 12, 11, 7, 0)
        manager.insertOrReplacePhysicalActivityLogs(newLog("running", date))
        val local = manager.getLocalUnsyncPhysicalActivityLogs().single()

        // never sent: gone at once
        manager.deletePhysicalActivityLog(local.id!!)
        assertFalse(manager.existPhysicalActivityLogs())

        // known to the server: kept as a pending deletion, which the sync sends
        val remote = manager.remoteSyncPhysicalActivityLogs(listOf(newLog("running", date)), null, 1L)
            .single { it.physicalActivityCode == "running" }
        manager.insertOrReplacePhysicalActivityLogs(remote)
        val stored = manager.getLocalPhysicalActivityLogWithRemoteId(remote.remoteId!!)!!
        manager.deletePhysicalActivityLog(stored.id!!)
        val pending = manager.getLocalUnsyncPhysicalActivityLogs().single()
        assertTrue(pending.isDeleted)
        val answer = manager.remoteSyncPhysicalActivityLogs(listOf(pending), null, 1L)
        assertTrue(answer.none { it.remoteId == remote.remoteId && it.deletedAt == null })
    }

    @Test
    fun goalsAreFetchedAndStoredWithTheirComponents() = runBlocking {
        val goals = manager.goalsFromRemote(1L)
        manager.cleanAndInsertPhysicalActivityGoals(*goals.toTypedArray())

        // The seed's goal runs from 14 days ago, with no end.
        val goal = manager.getGoal(LocalDate.now().minusDays(1))!!
        assertEquals(goals[0].id, goal.id)
        assertEquals(
            listOf("walking", "yoga"),
            goal.physicalActivityComponents.single().physicalActivityComponentChoices.map { it.physicalActivityCode }
        )
        assertNull(manager.getGoal(LocalDate.now().minusDays(44)))
    }

    @Test
    fun anImportedSessionIsFoundAgainByItsContentUnderAnotherIdentifier() = runBlocking {
        val start = LocalDateTime.of(2026, 12, 7, 9, 0)
        val external = ExternalPhysicalActivityLog(
            id = null, externalId = "session-a", externalApplicationId = "com.example.fit",
            externalPhysicalActivityLogType = ExternalPhysicalActivityLogType.GOOGLE_FIT, remoteId = null,
            createdAt = start, updatedAt = start, parameters = "{}"
        )
        manager.insertOrReplacePhysicalActivityLogs(
            newLog("walking", start).copy(
                steps = 3000, distanceInMeters = 2000, durationInMinutes = 30, energyInKCal = 150,
                isAutomaticLog = true, externalPhysicalActivityLog = external
            )
        )

        assertTrue(manager.existsExternalLogWithExternalId("session-a", "com.example.fit"))
        // the same walk, sent again under another identifier, is a duplicate; another step count is not
        assertTrue(manager.existsExternalLogsWithContent("walking", "com.example.fit", start, 2000, 150, 3000))
        assertFalse(manager.existsExternalLogsWithContent("walking", "com.example.fit", start, 2000, 150, 2999))
    }
}
