/*
 * Signs in through AppStart as a seeded patient, runs SyncMisaVexWorker as the app's worker
 * factory builds it, and reads the session's misaVexDao to see what the worker stored.
 */
package misavex.mapping

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.misavex.MisaVexItem
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.misavex.worker.SyncMisaVexWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The forbidden foods sync: the worker, as the app's worker factory builds it, stores the patient's forbidden foods. */
@RunWith(RobolectricTestRunner::class)
class MisaVexRepositoryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theWorkerStoresThePatientsForbiddenFoods() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")

        // Only a success result is equal here; a retry or failure fails the test.
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncMisaVexWorker::class.java))
        // loadAll's rows are cast to MisaVexItem to read each food name.
        assertEquals(listOf("Salmon"), app.session.misaVexDao.loadAll().map { (it as MisaVexItem).food })
    }
}
