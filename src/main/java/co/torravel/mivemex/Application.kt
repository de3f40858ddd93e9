package co.torravel.mivemex

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The app's Application: Hilt injects it through [Hilt_Application], and WorkManager builds its
 * workers through the injected [workerFactory].
 */
@HiltAndroidApp(android.app.Application::class)
class Application : Hilt_Application(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override val workManagerConfiguration: Configuration by lazy {
        val delegatingWorkerFactory = DelegatingWorkerFactory()
        delegatingWorkerFactory.addFactory(workerFactory)
        Configuration.Builder().setWorkerFactory(delegatingWorkerFactory).build()
    }
}
