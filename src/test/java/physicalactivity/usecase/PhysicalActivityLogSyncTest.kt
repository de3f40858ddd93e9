package physicalactivity.usecase

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.physicalactivity.data.network.PhysicalActivityService
import co.torravel.mivemex.physicalactivity.data.network.SyncPhysicalActivityLogRequest
import co.torravel.mivemex.physicalactivity.data.network.SyncPhysicalActivityLogRequestOptions
import co.torravel.mivemex.physicalactivitylog.worker.SyncPhysicalActivityLogsWorker
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import physicalactivity.PhysicalActivity

/** Ana records and edits physical activities: stored here, then sent to the server by the log sync (built by the app's worker factory). */
@RunWith(RobolectricTestRunner::class)
class PhysicalActivityLogSyncTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun aRecordedActivityIsStoredThenSentToTheServerByTheLogSync() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // The catalog as the search screen syncs it before an activity is picked.
        runBlocking { component.syncPhysicalActivitiesUseCase()() }
        val activities = component.physicalActivityManager()
        val startAt = LocalDateTime.now().withNano(0).minusHours(1)

        runBlocking {
            component.createPhysicalActivityLogUseCase()(PhysicalActivity(3, "yoga", "Yoga", 2.5f, false, true), 45, startAt, null, null)
        }

        val pending = runBlocking { activities.getLocalUnsyncPhysicalActivityLogs() }.single()
        assertEquals("yoga", pending.physicalActivityCode)
        val sync = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SyncPhysicalActivityLogsWorker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, sync.state)

        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncPhysicalActivityLogsWorker::class.java))

        assertTrue(runBlocking { activities.getLocalUnsyncPhysicalActivityLogs() }.isEmpty())
        val synced = runBlocking { activities.getLocalPhysicalActivityLogWithUuid(pending.uuid!!) }!!
        // The server's answer gives the log its id there.
        assertNotNull(synced.remoteId)
        assertEquals(45, synced.durationInMinutes)
        assertEquals(startAt, synced.date)
    }

    @Test
    fun anEditedLogOfTheServerIsSentBackAsAnUpdate() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        runBlocking { component.syncPhysicalActivitiesUseCase()() }
        val activities = component.physicalActivityManager()
        // Ana's walk of the server comes in with the log sync.
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncPhysicalActivityLogsWorker::class.java))
        val walk = runBlocking { activities.getLocalPhysicalActivityLogWithRemoteId(1) }!!
        assertEquals(40, walk.durationInMinutes)

        runBlocking { component.updatePhysicalActivityLogUseCase()(walk.copy(durationInMinutes = 55)) }
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncPhysicalActivityLogsWorker::class.java))

        val onServer = component.retrofitProvider.get().create(PhysicalActivityService::class.java)
            .syncPhysicalActivityLogs(1, SyncPhysicalActivityLogRequest(emptyList(), SyncPhysicalActivityLogRequestOptions(null)))
            .blockingGet().data.single { it.id == 1L }
        assertEquals(55, onServer.attributes.durationInMinutes)
        val synced = runBlocking { activities.getLocalPhysicalActivityLogWithRemoteId(1) }!!
        assertTrue(synced.isSync)
        assertEquals(55, synced.durationInMinutes)
    }
}
