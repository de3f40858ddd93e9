/*
 * Runs the import worker through the app's worker setup as a signed-in patient with no linked
 * fitness account. It expects success without any periodic re-import enqueued under the named
 * unique work. The check looks only at that one unique work name, so it passes trivially if the
 * worker enqueues under a different name.
 */
package co.torravel.mivemex.physicalactivitylog.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The daily Google Fit import, as the app's worker factory builds it, against the Google Fit stand-in (no Fit account). */
@RunWith(RobolectricTestRunner::class)
class ImportPhysicalActivitiesFromGoogleFitWorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun withoutAGoogleFitAccountTheImportIsSkippedAndNoReimportIsScheduled() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")

        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, ImportPhysicalActivitiesFromGoogleFitWorker::class.java))
        // get() blocks on the future until WorkManager answers; an empty list means nothing is
        // known under that unique name.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("PeriodicImportPhysicalActivitiesFromGoogleFitWorker").get().isEmpty())
    }
}
