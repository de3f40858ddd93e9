/*
 * Signs in as the seeded patient, opens DisableWaterIntakeNotificationsDialogActivity, and picks
 * the second item in its AlertDialog list. It then checks that the activity finishes, and that
 * NotificationsStatusUseCase, built on the preference store and the patient source, reports
 * NOTIFICATIONS_DISABLED. Finally it checks that one UpdateRemoteAccountSettingsWorker is queued
 * as unique work, and that running it leaves the server's settings with water notifications off.
 */
package co.torravel.mivemex.waterintake.view

import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.AppComponent
import app.patient2.PatientRepositoryImpl
import app.waterintake.NotificationsStatusUseCase
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import co.torravel.mivemex.preference.data.network.AccountSettingsService
import co.torravel.mivemex.preference.worker.UpdateRemoteAccountSettingsWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The dialog that a water-intake reminder opens to turn the reminders off. */
@RunWith(RobolectricTestRunner::class)
class DisableWaterIntakeNotificationsDialogActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use reads the application's current component.
     */
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun turningTheRemindersOffStoresItAndSyncsTheAccountSettings() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val patients = component.patientDataSourceProvider.get()

        val activity = Robolectric.buildActivity(DisableWaterIntakeNotificationsDialogActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The second option: no more reminders.
        dialog.listView.performItemClick(null, 1, 1)
        // The choice is handled asynchronously, so the test waits for the activity to finish.
        AppStart.idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED,
            NotificationsStatusUseCase(component.createPreferenceStore(), patients).observeStatus().blockingGet())
        // The account settings go to the server once the device is online.
        val queued = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateRemoteAccountSettingsWorker").get() }
        AppStart.idleUntil { queued().isNotEmpty() }
        // single() fails if the choice queued more than one sync.
        val sync = queued().single()
        // Nothing runs queued work here, so the sync stays ENQUEUED until the test runs it.
        assertEquals(WorkInfo.State.ENQUEUED, sync.state)
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, UpdateRemoteAccountSettingsWorker::class.java))
        // The source is cast to PatientRepositoryImpl to call observePatientChanges, and
        // blockingGet takes its first value as the patient id for the server lookup.
        val patientId = (patients as PatientRepositoryImpl).observePatientChanges().blockingGet()
        val onServer = component.retrofitProvider.get().create(AccountSettingsService::class.java)
            .getAccountSettings(patientId).blockingGet().data
        assertEquals(false, onServer.waterNotificationsEnabled)
    }
}
