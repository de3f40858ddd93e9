package co.torravel.mivemex.appointment.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.concurrent.futures.ResolvableFuture
import androidx.work.Data
import androidx.work.DelegatingWorkerFactory
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.appointment.manager.AppointmentManager
import app.appointment.manager.SignedInPatient
import app.appointment.manager.signedInAppointmentManager
import app.database2.DatabaseSchema
import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import appointment.domain.SyncAppointmentsUseCase
import co.torravel.mivemex.appointment.data.network.AppointmentService
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class SyncAppointmentsWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun done() = ResolvableFuture.create<Void>().apply { set(null) }

    /** Runs the worker as the app's worker factory builds it, for the given patient. */
    private fun run(manager: AppointmentManager, patient: Long?): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), DelegatingWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() }
        )
        val worker = SyncAppointmentsWorker_AssistedFactory_Impl { SyncAppointmentsUseCase(SignedInPatient(patient), manager) }
            .create(context, parameters)
        return runBlocking { worker.doWork() }
    }

    @Test
    fun workerStoresThePatientsAppointments() {
        val manager = signedInAppointmentManager(context)

        assertTrue(run(manager, 1) is ListenableWorker.Result.Success)
        assertEquals(listOf(1L, 2L), manager.daoSession.appointmentDao.loadAll().map { it.recordId }.sorted())
    }

    @Test
    fun workerRetriesWithoutNetworkAndFailsWithoutPatient() {
        val unreachable = ApiClientFactory.createClient(
            "http://127.0.0.1:1/", OkHttpClient(), RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create()
        ).create(AppointmentService::class.java)
        val offline = AppointmentManager(DatabaseSchema.openSession(context, null), unreachable, ServiceProviderImpl())

        assertTrue(run(offline, 1) is ListenableWorker.Result.Retry)
        assertTrue(run(signedInAppointmentManager(context), null) is ListenableWorker.Result.Failure)
    }
}
