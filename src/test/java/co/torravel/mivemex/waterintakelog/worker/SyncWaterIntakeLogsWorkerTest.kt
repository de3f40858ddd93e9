/*
 * Stores a 330 ml drink through the syncer without uploading it, runs SyncWaterIntakeLogsWorker,
 * then checks two things. The local row must be marked synced, and the server must hold the same
 * quantity and instant.
 */
package co.torravel.mivemex.waterintakelog.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.di.AppComponent
import app.waterintake3.WaterIntakeLogEntity
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogService
import java.time.OffsetDateTime
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The logs' sync as WorkManager runs it: a drink stored on the device while offline reaches the server. */
@RunWith(RobolectricTestRunner::class)
class SyncWaterIntakeLogsWorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun aLogStoredOfflineIsSentAndMarkedSynced() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // saveWaterIntakeLog returns the stored entity, whose uuid and date are compared after the
        // sync.
        val local = component.waterIntakeLogSyncer().saveWaterIntakeLog(WaterIntakeLogEntity(330f, Date())).blockingGet()

        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncWaterIntakeLogsWorker::class.java))

        // Detaching first makes loadAll return rows read again from the database; the uuid picks
        // out the drink saved above.
        val synced = app.session.waterIntakeLogDao.apply { detachAll() }.loadAll().single { it.uuid == local.uuid }
        assertTrue(synced.synced)
        // The logId written to the local row during the sync is what ties it to the server's
        // entry.
        val onServer = component.retrofitProvider.get().create(WaterIntakeLogService::class.java)
            .index(1, null, false).blockingGet().data.single { it.id == synced.logId }
        assertEquals(330f, onServer.attributes.quantityInMilliliters)
        // The drink's time reaches the server as it was stored, to the millisecond.
        assertEquals(local.date.toInstant(), OffsetDateTime.parse(onServer.attributes.date).toInstant())
    }
}
