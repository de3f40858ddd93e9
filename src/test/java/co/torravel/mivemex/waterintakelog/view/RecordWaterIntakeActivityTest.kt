package co.torravel.mivemex.waterintakelog.view

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogService
import co.torravel.mivemex.waterintakelog.worker.CreateRemoteWaterIntakeLogWorker
import java.time.Duration
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Recording a drink: the screen as the app opens it, its save, and the log's way to the server. Ana
 * is in Portugal, where volumes are entered in millilitres.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rPT")
class RecordWaterIntakeActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun aDrinkEnteredAndSavedIsStoredAndSentToTheServer() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")

        val activity = Robolectric.buildActivity(RecordWaterIntakeActivity::class.java,
            RecordWaterIntakeActivity.createIntent(app, LocalDateTime.now(), "patient_water_intake", "Water", false)).setup().get()
        // The form binds on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        activity.binding.thirdInput.setText("250")
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menuItemSave))
        AppStart.idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        val stored = app.session.waterIntakeLogDao.loadAll().single()
        assertEquals(250f, stored.quantityInMilliliters)
        // The save enqueues the upload of the log; it runs once the device is online, built by the
        // app's worker factory.
        val upload = WorkManager.getInstance(app).getWorkInfosForUniqueWork("CreateRemoteWaterIntakeLogWorker/" + stored.recordId).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, upload.state)
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, CreateRemoteWaterIntakeLogWorker::class.java,
            workDataOf("param_water_intake_log_id" to stored.recordId)))
        val synced = app.session.waterIntakeLogDao.apply { detachAll() }.load(stored.recordId)
        assertTrue(synced.synced)
        val onServer = component.retrofitProvider.get().create(WaterIntakeLogService::class.java)
            .index(1, null, false).blockingGet().data.single { it.id == synced.logId }
        assertEquals(250f, onServer.attributes.quantityInMilliliters)
    }
}
