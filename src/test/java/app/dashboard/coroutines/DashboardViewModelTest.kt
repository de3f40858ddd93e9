/*
 * Runs the professional dashboard's load end to end under Robolectric. A stub server is started
 * and its address published as a system property, then a professional signs in and the account is
 * saved. A DashboardViewModel is then assembled from the component's Retrofit, preference store,
 * WorkManager and the app's session. The test polls the view model's state until a header or an
 * error appears, pumping the main looper meanwhile, and then checks the header name, the stored
 * row count and the two unique works. Sign-in finishes first, so the repository is handed an
 * account manager that already holds the saved account.
 */
package app.dashboard.coroutines

import account.MivemexAccountManager
import account.SessionAuthenticator
import analytics.events.FirebaseEventLogger
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.professional.ProfessionalRepository
import app.scheduling.SyncSchedulerImpl
import app.sync.SyncComponents
import co.torravel.mivemex.Application
import co.torravel.mivemex.account.data.network.AuthService
import co.torravel.mivemex.professional.network.v2.ProfessionalService
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The professional dashboard's load: the signed-in professional is fetched, stored and shown, and its syncs declared. */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theLoadShowsTheStoredProfessionalInTheHeaderAndDeclaresItsPeriodicSyncs() {
        // The stub server's address is set before the component's Retrofit is obtained below.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        // FirebaseAnalytics.getInstance further down needs an initialized FirebaseApp, which
        // Robolectric does not set up on its own.
        FirebaseApp.initializeApp(app)
        val component = app.generatedComponent() as AppComponent
        val retrofit = component.retrofitProvider.get()
        val accountManager = MivemexAccountManager.getInstance(app)
        // Sign-in and saving happen inside runBlocking, so the account is stored before the view
        // model is built.
        runBlocking {
            val (account, credentials) = SessionAuthenticator(retrofit.create(AuthService::class.java), retrofit, ServiceProviderImpl())
                .signInWithEmailPassword("rui.pro@example.test", "Professional-pass-1")
            accountManager.saveAccount(account, credentials)
        }
        // One scheduler is passed both inside SyncComponents and on its own, so both paths enqueue
        // work through the same WorkManager.
        val scheduler = SyncSchedulerImpl(WorkManager.getInstance(app))
        // Built from the pieces the activity's view-model factory hands it.
        val viewModel = DashboardViewModel(
            SyncComponents(scheduler, WorkManagerImpl.getInstance(app)!!, component.createPreferenceStore()),
            scheduler,
            ProfessionalRepository(app.session, retrofit.create(ProfessionalService::class.java), accountManager, component.okHttpClientProvider.get()),
            FirebaseEventLogger(FirebaseAnalytics.getInstance(app)),
            accountManager)

        viewModel.loadDashboard()
        // Loading is asynchronous, so the test polls for up to 60 seconds. Every 50 ms it idles
        // the main looper so that work posted there runs. The loop stops on a header, an error or
        // the deadline.
        val deadline = System.currentTimeMillis() + 60_000
        while (viewModel.state.headerUiState == null && viewModel.state.error == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The error is checked first, so a failed load fails here rather than with a null header
        // on the next assertion.
        assertNull(viewModel.state.error)
        assertEquals("Rui Matos", viewModel.state.headerUiState!!.name)
        // Exactly one professional row is in the greenDAO session after the load.
        assertEquals(1L, app.session.professionalDao.count())
        // Each worker class name is used as a unique-work name. One WorkInfo under each means both
        // syncs were enqueued once.
        val declared = listOf("SyncCurrentProfessionalWorker", "SyncProfessionalAppointmentsWorker")
            .map { WorkManager.getInstance(app).getWorkInfosForUniqueWork(it).get().size }
        assertEquals(listOf(1, 1), declared)
    }
}
