/*
 * Queues a delayed Google Fit import request in WorkManager, runs the completable the stream
 * factory returns and checks that the request ends up CANCELLED. The factory gets the same
 * WorkManager instance the test queued into, so it can see and cancel that request.
 */
package app.fitness.history

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.fitness.GoogleFitSignInConfig
import co.torravel.mivemex.physicalactivitylog.worker.ImportPhysicalActivitiesFromGoogleFitWorker
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Log-out's Google Fit step: without a Fit account it signs nothing out, then cancels the pending work. */
@RunWith(RobolectricTestRunner::class)
class FitnessStreamFactoryTest {

    @Test
    fun withoutAGoogleFitAccountTheStepCompletesAndCancelsThePendingWork() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val workManager = WorkManager.getInstance(context)
        // The one-day delay keeps the request waiting unrun, so it cannot finish on its own before
        // the streams run.
        val pending = OneTimeWorkRequest.Builder(ImportPhysicalActivitiesFromGoogleFitWorker::class.java)
            .setInitialDelay(1, TimeUnit.DAYS)
            .build()
        // Waiting on the enqueue result makes sure the request is recorded before the streams try
        // to cancel it.
        workManager.enqueue(pending).result.get()

        // With a timeout, RxJava's blockingAwait returns false instead of throwing when the
        // streams don't complete. In that case the state check below is what fails.
        FitnessStreamFactory(context, GoogleFitSignInConfig(), workManager).createStreams().blockingAwait(10, TimeUnit.SECONDS)

        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(pending.id).get()!!.state)
    }
}
