package co.torravel.mivemex

import account.MivemexAccountManager
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.ExecutorService
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric gives each test a new Application but keeps the libraries' static state, which on a device dies with
 * the process (a Robolectric plugin, META-INF/services): before each test, WorkManager and JobIntentService forget
 * the previous test's application, so that their work reaches this test's application (its worker factory, its
 * database) and not an earlier one's; and Compose's main-thread dispatcher forgets a dispatch that the previous test's
 * end emptied from the main looper (else it counts it as still posted, never posts again, and no screen recomposes).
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
        // The older client's account manager (MivemexAccountManager.Factory) keeps the application it was first made with.
        MivemexAccountManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        forgetComposeDispatches()
    }

    private fun forgetComposeDispatches() {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)) {
            // Its queued tasks (Compose's global snapshot observer among them) stay: they run with its next dispatch.
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
    }
}
