/*
 * Checks that stopping water-intake reminders until the end of the day puts a unique
 * EnableWaterIntakeNotificationsWorker in the queue. It then checks that running that worker sets
 * the status back to enabled and queues the remote account-settings upload. The steps depend on
 * each other: the patient session must exist before the status update, and the update must happen
 * before the worker is looked up by its unique name.
 */
package co.torravel.mivemex.waterintake.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.AppComponent
import app.waterintake.NotificationsStatusUseCase
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reminders stopped for the day come back the next day. */
@RunWith(RobolectricTestRunner::class)
class EnableWaterIntakeNotificationsWorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so the cast to AppComponent is done again on each use.
     */
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun remindersStoppedForTheDayAreTurnedBackOn() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        runBlocking {
            component.updateWaterIntakeNotificationStatusUseCase()
                .invoke(WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY, "test")
        }
        // The stop for the day queues the worker for the start of the next day.
        val queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork("EnableWaterIntakeNotificationsWorker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, queued.state)

        // Runs the worker class through AppStart.runWorker instead of waiting out the queued run's
        // delay.
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, EnableWaterIntakeNotificationsWorker::class.java))

        // A new NotificationsStatusUseCase reads the status back through the component's
        // preference store and patient data source.
        val status = NotificationsStatusUseCase(component.createPreferenceStore(), component.patientDataSourceProvider.get())
        assertEquals(WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED, status.observeStatus().blockingGet())
        // Turning reminders back on also queues the settings upload under its own unique name;
        // single() fails if none or more than one is queued.
        val sync = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateRemoteAccountSettingsWorker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, sync.state)
    }
}
