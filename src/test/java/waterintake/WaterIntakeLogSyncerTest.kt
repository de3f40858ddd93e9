/*
 * Tests WaterIntakeLogSyncer built from the session DAO, a service made by ApiClientFactory with
 * the app's error-handling call adapter, and the app's preferences file. It also runs the create
 * and update workers directly on hand-made WorkerParameters. Signed-in syncers talk to the server
 * StubServer starts, while offline syncers get a local address with nothing listening and no
 * token. Tests read outcomes from the DAO's rows, the workers' Result types and the preferences.
 */
package waterintake

import android.content.Context
import professional.ProfessionalProfile
import androidx.concurrent.futures.ResolvableFuture
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.DelegatingWorkerFactory
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.database2.DatabaseSchema
import app.network.ApiClientFactory
import app.patient2.PatientDataSource
import app.preferences.PreferencesStore
import app.waterintake3.WaterIntakeLogEntity
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogService
import co.torravel.mivemex.waterintakelog.worker.CreateRemoteWaterIntakeLogWorker
import co.torravel.mivemex.waterintakelog.worker.UpdateRemoteWaterIntakeLogWorker
import co.torravel.mivemex.patient.data.local.PatientEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
class WaterIntakeLogSyncerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The syncer as the app builds it: the greenDAO session's table, the service, the app's preferences. */
    private fun syncer(baseUrl: String = signedInBaseUrl(), token: String? = signIn(baseUrl)): WaterIntakeLogSyncer {
        // The default arguments run left to right: signedInBaseUrl starts the server, then signIn
        // uses its URL. Passing both skips the server and the sign-in. The interceptor adds the
        // token header only when one is given.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().apply { token?.let { header("Access-Token", it) } }.build())
            }
            .build()
        val service = ApiClientFactory.createClient(
            baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create()
        ).create(WaterIntakeLogService::class.java)
        return WaterIntakeLogSyncer(
            DatabaseSchema.openSession(context, null).waterIntakeLogDao, service,
            PreferencesStore(context.getSharedPreferences("mivemex.shared_preferences", 0))
        )
    }

    private fun signedInBaseUrl(): String {
        // Publishes the server's address, then reads it back with exactly one trailing slash.
        System.setProperty("mivemex.baseUrl", StubServer.start())
        return System.getProperty("mivemex.baseUrl").trimEnd('/') + "/"
    }

    /**
     * Null when the response carries no Access-Token header.
     */
    private fun signIn(baseUrl: String): String? = OkHttpClient().newCall(
        Request.Builder().url(baseUrl + "auth/sign_in")
            .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
            .build()
    ).execute().header("Access-Token")

    /**
     * Saves a log with a fixed date and blocks for the stored entity.
     */
    private fun localLog(syncer: WaterIntakeLogSyncer, ml: Float): WaterIntakeLogEntity =
        syncer.saveWaterIntakeLog(WaterIntakeLogEntity(ml, Date(1_700_000_000_000L))).blockingGet()

    /**
     * An already completed future, so progress and foreground updates return at once.
     */
    private fun done() = ResolvableFuture.create<Void>().apply { set(null) }

    /**
     * Each call creates its own single-thread executor, which serves as both the background
     * executor and the task executor's base.
     */
    private fun parameters(input: Data) = Executors.newSingleThreadExecutor().let { executor ->
        WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), DelegatingWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() }
        )
    }

    /** The signed-in patient; the workers read only its remote id. */
    private class Patient(private val id: Long) : PatientDataSource {
        /**
         * Only the id-returning methods emit a value; requirePatient and sync never emit, so a
         * worker relying on them would block the test.
         */
        override fun observePatientChanges(): Single<Long> = Single.just(id)
        override fun fetchPatient(): Maybe<PatientEntity> = Maybe.empty()
        override fun fetchRemotePatient(): Maybe<Long> = Maybe.just(id)
        override fun isPatientSynced(): Single<Boolean> = Single.just(true)
        override fun requirePatient(): Single<PatientEntity> = Single.never()
        override fun sync(): Single<PatientEntity> = Single.never()
        override fun loadPatientFromLocal(): Maybe<ProfessionalProfile> = Maybe.empty()
        override fun sendAvatar(avatar: MultipartBody.Part): Maybe<PatientEntity> = Maybe.empty()
        override fun savePatient(patient: PatientEntity): Completable = Completable.complete()
    }

    @Test
    fun syncSendsLocalLogsAndStoresTheServersAnswer() {
        val syncer = syncer()
        val log = localLog(syncer, 250f)
        // A log saved only locally has no server id yet.
        assertNull(log.logId)

        // The test expects this call to exchange logs with the server and store its answer.
        syncer.deleteWaterIntakeLogById(1).blockingAwait()

        // The answer holds every log of the patient on the server; the one sent keeps its row.
        val stored = syncer.dao.loadAll()
        assertTrue(stored.all { it.synced && it.logId != null })
        // Matched by uuid. The same recordId shows the sent log's row was updated in place, not
        // duplicated.
        val sent = stored.single { it.uuid == log.uuid }
        assertEquals(log.recordId, sent.recordId)
        assertEquals(250f, sent.quantityInMilliliters)
        // The next sync asks only for what changed after this answer.
        assertTrue(syncer.preferences.getLong("latest_water_intake_log_updated_at_from_sync", -1L) > 0)
    }

    @Test
    fun createWorkerSendsTheNewLogAndKeepsItsRow() {
        val syncer = syncer()
        val log = localLog(syncer, 330f)
        // The worker finds the log by the recordId given under param_water_intake_log_id.
        val worker = CreateRemoteWaterIntakeLogWorker(
            context, parameters(workDataOf("param_water_intake_log_id" to log.recordId)), Patient(1), syncer
        )

        assertTrue(worker.createWork().blockingGet() is ListenableWorker.Result.Success)

        // single() shows the server's answer did not add a second row.
        val stored = syncer.dao.loadAll().single()
        assertEquals(log.recordId, stored.recordId)
        assertNotNull(stored.logId)
        assertTrue(stored.synced)
    }

    @Test
    fun workersFailWithoutIdAndOfflineCreateFailsWhileUpdateRetries() {
        // An explicit URL and null token skip the server start and the sign-in.
        val offline = syncer("http://127.0.0.1:1/", null)
        val log = localLog(offline, 200f)
        val input = workDataOf("param_water_intake_log_id" to log.recordId)

        // Without an id the create worker fails, and with an id but no connection it fails as well
        // instead of retrying.
        assertTrue(CreateRemoteWaterIntakeLogWorker(context, parameters(Data.EMPTY), Patient(1), offline)
            .createWork().blockingGet() is ListenableWorker.Result.Failure)
        assertTrue(CreateRemoteWaterIntakeLogWorker(context, parameters(input), Patient(1), offline)
            .createWork().blockingGet() is ListenableWorker.Result.Failure)
        // Giving the row a server id makes it an existing log for the update worker, which retries
        // when offline. doWork suspends, hence runBlocking.
        log.logId = 99
        offline.dao.update(log)
        assertTrue(runBlocking { UpdateRemoteWaterIntakeLogWorker(context, parameters(input), Patient(1), offline).doWork() }
            is ListenableWorker.Result.Retry)
    }

    @Test
    fun deleteRemovesALocalOnlyLogAndKeepsAKnownOneForTheSync() {
        val syncer = syncer("http://127.0.0.1:1/", null)
        val localOnly = localLog(syncer, 100f)
        // Marking a server id and synced turns this row into one the server already knows.
        val known = localLog(syncer, 150f).apply { logId = 7; synced = true }
        syncer.dao.update(known)

        // The calendar day of the fixed save date in the default zone.
        val day = localOnly.date.toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate()
        // With no server reachable, sync still returns both of that day's local logs.
        assertEquals(2, syncer.sync(day).blockingGet().size)

        // Deleting the log without a server id removes its row. The known log stays, marked
        // deleted and unsynced.
        syncer.deleteWaterIntakeLog(localOnly).blockingGet()
        syncer.deleteWaterIntakeLog(known).blockingGet()

        val left = syncer.dao.loadAll().single()
        assertEquals(known.recordId, left.recordId)
        assertTrue(left.deleted)
        assertTrue(!left.synced)
        // The deleted row still exists but is no longer among the day's logs.
        assertTrue(syncer.sync(day).blockingGet().isEmpty())
    }
}
