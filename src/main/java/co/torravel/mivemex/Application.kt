package co.torravel.mivemex

import account.MivemexAccountManager
import account.domain.LogOutUseCase
import analytics.events2.AnalyticsTracker
import android.content.Intent
import androidx.hilt.work.HiltWorkerFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.di.AppComponent
import app.di.DatabaseMigrationRunner
import app.nav.NavigatorProvider
import app.database2.DatabaseSchema
import app.database2.MivemexDatabase
import app.scheduling.SyncScheduler
import co.torravel.mivemex.patient.data.local.PatientEntity
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * The app's Application: Hilt injects it through [Hilt_Application], and WorkManager builds its
 * workers through the injected [workerFactory].
 */
@HiltAndroidApp(android.app.Application::class)
class Application : Hilt_Application(), Configuration.Provider, NavigatorProvider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /** Clears the account's data on this device once the account is gone (ApplicationAccountsUpdateJob). */
    @Inject
    lateinit var logOutUseCase: LogOutUseCase

    /** Builds and enqueues the app's background work. */
    @Inject
    lateinit var workerBuilderManager: SyncScheduler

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

    /** Enqueues the greenDAO-to-Room migration workers; the app's Room database calls it on open (ContextActionHandler). */
    override fun getNavigator() = DatabaseMigrationRunner(this)

    override val workManagerConfiguration: Configuration by lazy {
        val delegatingWorkerFactory = DelegatingWorkerFactory()
        delegatingWorkerFactory.addFactory(workerFactory)
        Configuration.Builder().setWorkerFactory(delegatingWorkerFactory).build()
    }

    /** Tells the app's own listeners, in this process, that its notifications are set again (SelfUpdateReceiver, after an update). */
    fun sendRefreshNotificationBroadcast() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("notifications.refresh"))
    }

    /**
     * Tags the error reports with the signed-in account's id, or with none once the account is
     * gone. Without Firebase set up there is nothing to tag.
     */
    fun configureErrorTracking() {
        if (FirebaseApp.getApps(this).isEmpty()) return
        val accountId = MivemexAccountManager.getInstance(this).loadAccount()?.accountId
        FirebaseCrashlytics.getInstance().setUserId(accountId ?: "")
    }
}
