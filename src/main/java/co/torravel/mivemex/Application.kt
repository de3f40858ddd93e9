package co.torravel.mivemex

import analytics.events2.AnalyticsTracker
import androidx.hilt.work.HiltWorkerFactory
import app.di.AppComponent
import app.database2.DatabaseSchema
import app.database2.MivemexDatabase
import co.torravel.mivemex.patient.data.local.PatientEntity
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * The app's Application: Hilt injects it through [Hilt_Application], and WorkManager builds its
 * workers through the injected [workerFactory].
 */
@HiltAndroidApp(android.app.Application::class)
class Application : Hilt_Application(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /** The app's analytics, from the app-wide component. */
    val mivemexAnalytics: AnalyticsTracker
        get() = (generatedComponent() as AppComponent).analyticsManager.get()

    /** Scope of the work that outlives every screen (the account listener's jobs). */
    val applicationScope: CoroutineScope
        get() = (generatedComponent() as AppComponent).applicationScope

    /** The greenDAO session over the app's own SQLite store, opened on first use. */
    val session: MivemexDatabase by lazy { DatabaseSchema.openSession(this, DatabaseSchema.NAME) }

    /** The signed-in patient, cached by PatientEntity.getCurrentPatient and the patient sync. */
    @JvmField
    var patientLocalDatabase: PatientEntity? = null

    override val workManagerConfiguration: Configuration by lazy {
        val delegatingWorkerFactory = DelegatingWorkerFactory()
        delegatingWorkerFactory.addFactory(workerFactory)
        Configuration.Builder().setWorkerFactory(delegatingWorkerFactory).build()
    }
}
