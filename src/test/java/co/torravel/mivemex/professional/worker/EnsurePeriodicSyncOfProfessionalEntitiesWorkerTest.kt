/*
 * Runs the worker that declares the professional's periodic syncs under two kinds of account, then
 * reads WorkManager's unique work to see what it enqueued. With a professional signed in against a
 * started stub server, the current-professional sync and the appointments sync must each be
 * declared once. With a patient session, the current-professional sync must not be declared.
 */
package co.torravel.mivemex.professional.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After an app update the signed-in professional's daily syncs are declared again; a patient's account declares none. */
@RunWith(RobolectricTestRunner::class)
class EnsurePeriodicSyncOfProfessionalEntitiesWorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Finished work, whether succeeded, failed or cancelled, is filtered out, so only pending or
     * running declarations count.
     */
    private fun declared(name: String): List<WorkInfo> =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().filter { !it.state.isFinished }

    @Test
    fun aProfessionalsDailySyncsAreDeclared() {
        // The stub server's URL is published before installServices, installProviders and sign-in,
        // which follow in that order.
        System.setProperty(stubs.server.StubServer.BASE_URL_PROPERTY, stubs.server.StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")

        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, EnsurePeriodicSyncOfProfessionalEntitiesWorker::class.java))

        val professional = declared("SyncCurrentProfessionalWorker").single()
        // This checks the tags the declared work carries as well as its unique name.
        assertTrue(professional.tags.containsAll(listOf("AccountWorker", "ProfessionalWorker")))
        assertEquals(1, declared("SyncProfessionalAppointmentsWorker").size)
    }

    @Test
    fun aPatientsAccountDeclaresNoProfessionalSync() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")

        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, EnsurePeriodicSyncOfProfessionalEntitiesWorker::class.java))

        // Only the current-professional sync's name is checked for the patient.
        assertTrue(declared("SyncCurrentProfessionalWorker").isEmpty())
    }
}
