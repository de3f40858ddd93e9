package misavex.mapping

import android.os.Looper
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
import app.misavex.MisaVexItem
import app.network.ApiClientFactory
import co.torravel.mivemex.Application
import co.torravel.mivemex.misavex.network.MisaVexService
import co.torravel.mivemex.misavex.worker.SyncMisaVexWorker
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** The forbidden foods sync: the worker stores the patient's forbidden foods from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MisaVexRepositoryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The repository on Ana's session (the app's Retrofit sends no session header yet). */
    private fun signedInRepository(): MisaVexRepository {
        val baseUrl = StubServer.start().trimEnd('/') + "/"
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        val retrofit = ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
        return MisaVexRepository(app.session, retrofit.create(MisaVexService::class.java))
    }

    @Test
    fun theWorkerStoresThePatientsForbiddenFoods() {
        val executor = Executors.newSingleThreadExecutor()
        val done = { ResolvableFuture.create<Void>().apply { set(null) } }
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), DelegatingWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() }
        )
        val observer = SyncMisaVexWorker(app, parameters, signedInRepository(), SignedInPatient(1)).createWork().test()
        // The fetched list is stored on the main thread.
        while (!observer.await(10, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()

        assertTrue(observer.values().single() is ListenableWorker.Result.Success)
        assertEquals(listOf("Salmon"), app.session.misaVexDao.loadAll().map { (it as MisaVexItem).food })
    }
}
