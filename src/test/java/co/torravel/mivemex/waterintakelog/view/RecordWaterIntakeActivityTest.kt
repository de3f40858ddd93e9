package co.torravel.mivemex.waterintakelog.view

import android.os.Looper
import androidx.concurrent.futures.ResolvableFuture
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.DelegatingWorkerFactory
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogService
import co.torravel.mivemex.waterintakelog.worker.CreateRemoteWaterIntakeLogWorker
import java.time.Duration
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Recording a drink: the screen as the app opens it, its save, and the log's way to the server. Ana
 * is in Portugal, where volumes are entered in millilitres.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rPT")
class RecordWaterIntakeActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent

    /** Idles the main looper until [done] holds (at most 10 s). */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun parameters(input: Data) = Executors.newSingleThreadExecutor().let { executor ->
        WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.Default,
            WorkManagerTaskExecutor(executor), DelegatingWorkerFactory(),
            ProgressUpdater { _, _, _ -> ResolvableFuture.create<Void>().apply { set(null) } },
            ForegroundUpdater { _, _, _ -> ResolvableFuture.create<Void>().apply { set(null) } })
    }

    @Test
    fun aDrinkEnteredAndSavedIsStoredAndSentToTheServer() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        // The services first: Firebase's providers bind its sessions service from a background thread.
        AppStart.installServices(app)
        AppStart.installProviders(app)
        AppStart.signIn(app, "ana.patient@example.test", "Patient-pass-1")
        component.patientDataSourceProvider.get().sync().blockingGet()

        val activity = Robolectric.buildActivity(RecordWaterIntakeActivity::class.java,
            RecordWaterIntakeActivity.createIntent(app, LocalDateTime.now(), "patient_water_intake", "Water", false)).setup().get()
        // The form binds on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        activity.binding.thirdInput.setText("250")
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menuItemSave))
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        val stored = app.session.waterIntakeLogDao.loadAll().single()
        assertEquals(250f, stored.quantityInMilliliters)
        // The save enqueues the upload of the log; it runs once the device is online, built by the
        // app's worker factory.
        val upload = WorkManager.getInstance(app).getWorkInfosForUniqueWork("CreateRemoteWaterIntakeLogWorker/" + stored.recordId).get().single()
        val worker = app.workManagerConfiguration.workerFactory.createWorker(app, CreateRemoteWaterIntakeLogWorker::class.java.name,
            parameters(workDataOf("param_water_intake_log_id" to stored.recordId)))!!
        assertEquals(WorkInfo.State.ENQUEUED, upload.state)
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())
        val synced = app.session.waterIntakeLogDao.apply { detachAll() }.load(stored.recordId)
        assertTrue(synced.synced)
        val onServer = component.retrofitProvider.get().create(WaterIntakeLogService::class.java)
            .index(1, null, false).blockingGet().data.single { it.id == synced.logId }
        assertEquals(250f, onServer.attributes.quantityInMilliliters)
    }
}
