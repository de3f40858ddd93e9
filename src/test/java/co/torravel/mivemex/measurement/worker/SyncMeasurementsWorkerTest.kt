/*
 * Tests SyncMeasurementsWorker in two ways: through AppStart.runWorker and the app's worker
 * factory, and directly through the generated assisted factory. The direct route uses a
 * SyncMeasurementsUseCase built from a chosen patient id, a MeasurementService and this class's
 * own database session. signedInService signs in over HTTP to obtain an Access-Token and attaches
 * it to every request. run builds WorkerParameters by hand and blocks on createWork. The tests
 * cover the stored rows, the survival of pending rows without a parentId across a resync, and the
 * results for an unreachable server, for no patient and for another patient.
 */
package co.torravel.mivemex.measurement.worker

import android.content.Context
import androidx.concurrent.futures.ResolvableFuture
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.DelegatingWorkerFactory
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.appointment.manager.SignedInPatient
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import app.database2.DatabaseSchema
import app.database2.MivemexDatabase
import app.network.ApiClientFactory
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.measurement.network.MeasurementService
import co.torravel.mivemex.util.restclient.RetrofitException
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import com.google.firebase.FirebaseApp
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import measurement.Measurement
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import usecase.SyncMeasurementsUseCase

@RunWith(RobolectricTestRunner::class)
class SyncMeasurementsWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A session separate from app.session. The direct-run tests insert into it and read their
     * results from it.
     */
    private val database: MivemexDatabase = DatabaseSchema.openSession(context, null)

    /**
     * An already completed future. The progress and foreground updaters return it, so any worker
     * call to them finishes at once.
     */
    private fun done() = ResolvableFuture.create<Void>().apply { set(null) }

    /** The measurement service on the stand-in server, with Ana (patient 1) signed in. */
    private fun signedInService(): MeasurementService {
        // The server's URL is stored as a system property and read back with exactly one trailing
        // slash, because Retrofit base URLs must end in '/'.
        System.setProperty("mivemex.baseUrl", StubServer.start())
        val baseUrl = System.getProperty("mivemex.baseUrl").trimEnd('/') + "/"
        // Signs in with plain OkHttp and takes the Access-Token response header as the token. The
        // !! fails the test if the header is absent.
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        // Every request made through this client carries the token, so the worker's calls run as
        // the signed-in patient.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        return service(baseUrl, client)
    }

    /**
     * RxErrorHandlingCallAdapterFactory turns HTTP failures into RetrofitException, which the 403
     * case below catches.
     */
    private fun service(baseUrl: String, client: OkHttpClient) = ApiClientFactory.createClient(
        baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create()
    ).create(MeasurementService::class.java)

    /** Runs the worker as the app's worker factory builds it, for the given patient. */
    private fun run(service: MeasurementService, patient: Long?): ListenableWorker.Result {
        // One single-thread executor serves as both the background executor and the task executor.
        val executor = Executors.newSingleThreadExecutor()
        // Empty input, no tags, default runtime extras, and zeros for run attempt and generation.
        // Only the executors and updaters do any work here.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), DelegatingWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() }
        )
        // The lambda supplies the use case. A null patient means nobody is signed in, which the
        // test expects to end in Failure.
        val worker = SyncMeasurementsWorker_AssistedFactory_Impl { SyncMeasurementsUseCase(SignedInPatient(patient), service, database) }
            .create(context, parameters)
        // createWork gives a Single, and blockingGet waits for the sync to finish or to throw.
        return worker.createWork().blockingGet()
    }

    /** The sync as WorkManager runs it, through the app's worker factory. */
    @Test
    fun workerStoresThePatientsMeasurements() {
        val app: Application = ApplicationProvider.getApplicationContext()
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncMeasurementsWorker::class.java))

        // detachAll drops cached entities before loadAll, so the rows are re-read as stored.
        // Sorting by parentId fixes the order for the index checks below.
        val stored = app.session.measurementDao.apply { detachAll() }.loadAll().sortedBy { it.parentId }
        // The server holds four measurements for this patient with ids 1 to 4. Index 0 is a weight
        // of 72400000, index 1 is the only goal, and index 2 is a height.
        assertEquals(listOf(1L, 2L, 3L, 4L), stored.map { it.parentId })
        assertEquals(MeasurementType.WEIGHT, stored[0].type)
        assertEquals(72400000f, stored[0].value)
        assertEquals(MeasurementType.HEIGHT, stored[2].type)
        assertEquals(listOf(false, true, false, false), stored.map { it.goal })
        assertTrue(stored.all { it.synced })
    }

    @Test
    fun syncReplacesUploadedRowsAndKeepsPendingOnes() {
        val service = signedInService()
        // The first run stores the four server rows, giving the second run something to replace.
        run(service, 1)
        // A local weight with no parentId, meaning it has not been uploaded yet.
        val pending = Measurement(70500000f, MeasurementType.WEIGHT, Date())
        database.measurementDao.insert(pending)

        assertTrue(run(service, 1) is ListenableWorker.Result.Success)

        val stored = database.measurementDao.loadAll()
        // Four server rows plus the pending one makes five, so the resync replaced the uploaded
        // rows rather than adding copies.
        assertEquals(5, stored.size)
        assertEquals(listOf(70500000f), stored.filter { it.parentId == null }.map { it.value })
    }

    @Test
    fun workerRetriesOfflineAndFailsForNoOrAnotherPatient() {
        // The failing runs report their errors, and that reporting needs an initialised
        // FirebaseApp.
        FirebaseApp.initializeApp(context)
        val service = signedInService()
        // Stores the four rows, so the failing runs below can be shown to leave them in place.
        run(service, 1)

        // Port 1 on loopback refuses the connection. A network failure must end in Retry.
        assertTrue(run(service("http://127.0.0.1:1/", OkHttpClient()), 1) is ListenableWorker.Result.Retry)
        // No signed-in patient ends in Failure without a retry.
        assertTrue(run(service, null) is ListenableWorker.Result.Failure)
        // another patient's measurements are refused; the error is reported and passed on
        try {
            // For patient 2 the server answers 403. The exception passes out of blockingGet
            // instead of becoming a Result.
            run(service, 2)
            fail("another patient's measurements were fetched")
        } catch (expected: RetrofitException) {
            assertEquals(403, expected.response!!.code())
        }
        // Still four rows: none of the failed runs changed what the first run stored.
        assertEquals(4, database.measurementDao.loadAll().size)
    }
}
