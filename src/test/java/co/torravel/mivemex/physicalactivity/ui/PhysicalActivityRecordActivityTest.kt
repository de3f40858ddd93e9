/*
 * Follows one recorded log from the record form, through local storage, to the server. The test
 * signs in and syncs the activity catalog, so the code "running" resolves to an activity. It then
 * opens PhysicalActivityRecordActivity with an activity code and a duration in its extras and
 * saves through the menu. After that it reads the unsynced log back through the component's
 * physicalActivityManager, runs SyncPhysicalActivityLogsWorker, and finally reads the server's
 * copy through PhysicalActivityService, matched by the remote id the sync stored locally. Each
 * step waits on its state with AppStart.idleUntil before asserting, since saving and storing
 * finish later than the calls that start them.
 */
package co.torravel.mivemex.physicalactivity.ui

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.physicalactivity.data.network.PhysicalActivityService
import co.torravel.mivemex.physicalactivity.data.network.SyncPhysicalActivityLogRequest
import co.torravel.mivemex.physicalactivity.data.network.SyncPhysicalActivityLogRequestOptions
import co.torravel.mivemex.physicalactivitylog.worker.SyncPhysicalActivityLogsWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ana records a physical activity on the form: stored here, then sent to the server by the log sync. */
@RunWith(RobolectricTestRunner::class)
class PhysicalActivityRecordActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use asks the app's generated component again.
     */
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun thePickedActivityWithItsDurationIsRecordedAndSentToTheServer() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // The catalog as the search screen syncs it before an activity is picked.
        runBlocking { component.syncPhysicalActivitiesUseCase()() }

        // The form as the search screen opens it for a picked activity.
        val intent = Intent(app, PhysicalActivityRecordActivity::class.java)
            .putExtra("physical_activity_record.extra.activity_code", "running")
            .putExtra("physical_activity_record.extra.activity_duration", 30L)
        val activity = Robolectric.buildActivity(PhysicalActivityRecordActivity::class.java, intent).setup().get()
        // Saves only once the duration extra shows as "30" in the form.
        AppStart.idleUntil { activity.binding.phoneInput.text.toString() == "30" }
        assertEquals("30", activity.binding.phoneInput.text.toString())
        // The name comes from the synced catalog, looked up by the code in the extras.
        assertEquals("Running", activity.viewModel.uiState.value.activity?.name)

        // clickMenuItem returns false when the save item is missing from the options menu.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_save))
        // The form closes once the log is stored.
        AppStart.idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val activities = component.physicalActivityManager()
        // Polled, since the stored log may appear only after the form has finished.
        AppStart.idleUntil { runBlocking { activities.getLocalUnsyncPhysicalActivityLogs() }.isNotEmpty() }
        val stored = runBlocking { activities.getLocalUnsyncPhysicalActivityLogs() }.single()
        assertEquals("running", stored.physicalActivityCode)
        assertEquals(30, stored.durationInMinutes)

        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncPhysicalActivityLogsWorker::class.java))
        // After the sync, the local log found by its uuid carries the remote id the server gave
        // it.
        val synced = runBlocking { activities.getLocalPhysicalActivityLogWithUuid(stored.uuid!!) }!!
        // The same sync endpoint, called with an empty list of logs, is used to read the server's
        // copy, which is matched by that remote id.
        val onServer = component.retrofitProvider.get().create(PhysicalActivityService::class.java)
            .syncPhysicalActivityLogs(1, SyncPhysicalActivityLogRequest(emptyList(), SyncPhysicalActivityLogRequestOptions(null)))
            .blockingGet().data.single { it.id == synced.remoteId }
        assertEquals(30, onServer.attributes.durationInMinutes)
    }
}
