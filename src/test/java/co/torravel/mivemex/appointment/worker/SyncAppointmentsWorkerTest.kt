/*
 * Signs in as a patient, empties the appointments table, then enqueues and runs the appointments
 * sync worker, expecting Success and stored rows.
 */
package co.torravel.mivemex.appointment.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The appointments' sync that the sync scheduler enqueues, run by the app's worker factory against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SyncAppointmentsWorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun herAppointmentsAreFetchedIntoTheLocalStore() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val component = app.generatedComponent() as AppComponent
        val dao = component.appointmentManagerProvider.get().dao
        // Emptying the table first means the later count can only be positive if the worker's run
        // wrote rows, not because rows were already there.
        dao.deleteAll()

        component.syncScheduler().syncAppointments().enqueue()
        // The worker is run right after it is enqueued through the scheduler, and its Result is
        // checked before the table is read.
        assertTrue(AppStart.runWorker(app, SyncAppointmentsWorker::class.java) is ListenableWorker.Result.Success)
        assertTrue(dao.count() > 0)
    }
}
