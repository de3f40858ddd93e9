package co.torravel.mivemex

import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.ExecutorService
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric gives each test a new Application but keeps the libraries' static state, which on a device dies with
 * the process (a Robolectric plugin, META-INF/services): before each test, WorkManager and JobIntentService forget
 * the previous test's application, so that their work reaches this test's application (its worker factory, its
 * database) and not an earlier one's.
 */
class ProcessStatics : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        WorkManagerImpl.getInstance()?.let { previous ->
            (previous.configuration.executor as? ExecutorService)?.shutdown()
            (previous.configuration.taskExecutor as? ExecutorService)?.shutdown()
        }
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        AppStart.forgetJobIntentEnqueuers()
    }
}
