/*
 * Builds UpgradeSecurityProviderWorker through the worker factory in the Application's WorkManager
 * configuration, with WorkerParameters assembled by hand, and starts it. It then pumps the main
 * looper until the worker's future completes. Play services are absent under Robolectric, so the
 * worker must fail and log a GooglePlayServicesNotAvailableException under the Mivemex tag.
 */
package co.torravel.mivemex.util.restclient.worker

import androidx.concurrent.futures.ResolvableFuture
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.DelegatingWorkerFactory
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import co.torravel.mivemex.Application
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class UpgradeSecurityProviderWorkerTest {

    /**
     * Returns an already completed future, so progress and foreground updates from the worker
     * finish at once.
     */
    private fun done() = ResolvableFuture.create<Void>().apply { set(null) }

    @Test
    fun withoutPlayServicesTheWorkFailsAndTheErrorIsLogged() {
        // the worker as WorkManager builds it: from the Application's configuration
        val application = ApplicationProvider.getApplicationContext<Application>()
        val executor = Executors.newSingleThreadExecutor()
        // Every callback and the task executor share one single-thread executor; the worker gets
        // no input and no tags.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), DelegatingWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() }
        )
        val worker = application.workManagerConfiguration.workerFactory
            .createWorker(application, UpgradeSecurityProviderWorker::class.java.name, parameters)!!
        val result = worker.startWork()
        // Polls for up to 60 seconds, idling the main looper between 20 ms sleeps, because work
        // posted to the main thread runs only when the looper is idled. Past the deadline,
        // result.get() still blocks until the future completes.
        val deadline = System.currentTimeMillis() + 60_000
        while (!result.isDone && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(result.get() is ListenableWorker.Result.Failure)
        assertTrue(ShadowLog.getLogsForTag("Mivemex").any { it.throwable is GooglePlayServicesNotAvailableException })
    }
}
