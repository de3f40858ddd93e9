/*
 * Runs SyncFirebaseMessagingTokenWorker through AppStart for a signed-in patient, passing the new
 * token as the worker's input, and expects the worker to succeed.
 */
package co.torravel.mivemex.firebase.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new push token (FirebaseCloudMessagingService.onNewToken) is registered for the signed-in patient, then the topics are subscribed. */
@RunWith(RobolectricTestRunner::class)
class SyncFirebaseMessagingTokenWorkerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theNewTokenIsRegisteredWithTheServerForTheSignedInPatient() {
        // Sign-in comes first because the token is registered for the signed-in patient.
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")

        val result = AppStart.runWorker(app, SyncFirebaseMessagingTokenWorker::class.java, workDataOf("param_token" to "token-ana-1"))

        // Only the worker's result is checked; nothing is read back from the server here.
        assertEquals(ListenableWorker.Result.success(), result)
    }
}
