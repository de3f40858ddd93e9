package co.torravel.mivemex.util.restclient.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.work.factory.MapWorkerFactory
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class UpgradeSecurityProviderWorkerTest {

    @Test
    fun withoutPlayServicesTheWorkFailsAndTheErrorIsLogged() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val factory = MapWorkerFactory(
            mapOf(UpgradeSecurityProviderWorker::class.java.name to javax.inject.Provider { UpgradeSecurityProviderWorker_AssistedFactory_Impl() })
        )
        val background = Executors.newSingleThreadExecutor()
        WorkManager.initialize(
            context,
            Configuration.Builder().setWorkerFactory(factory).setExecutor(background).setTaskExecutor(background)
                .setDefaultProcessName(android.app.Application.getProcessName()).build()
        )
        val request = OneTimeWorkRequest.from(UpgradeSecurityProviderWorker::class.java)
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)

        var info = workManager.getWorkInfoById(request.id).get()!!
        val deadline = System.currentTimeMillis() + 10_000
        while (!info.state.isFinished && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            info = workManager.getWorkInfoById(request.id).get()!!
        }
        assertEquals(WorkInfo.State.FAILED, info.state)
        assertTrue(ShadowLog.getLogsForTag("Mivemex").any { it.throwable is GooglePlayServicesNotAvailableException })
    }
}
