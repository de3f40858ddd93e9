/*
 * Tests open the revoked destination inside the patient dashboard and read and click its Compose
 * screen through ComposeNodes. openRevokedScreen signs in against a local server and syncs the
 * profile. It then writes partner fields and a subscription status onto the stored patient before
 * installing services and providers and building the dashboard, so the screen reads the changed
 * record. It then sets a navigation graph that starts at the revoked destination and waits for the
 * title. The last test instead signs in through the sign-in screen and keeps the partner data
 * exactly as the server sync stores it.
 */
package co.torravel.mivemex.revoked.ui

import account.MivemexAccountManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.SignInScreen
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import com.google.firebase.FirebaseApp
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The revoked-access screen, in the patient's dashboard, for a patient whose partner ended her access. */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class RevokedFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so the component is read from the application on every access.
     */
    private val component get() = app.generatedComponent() as AppComponent

    /**
     * Ana signs in and her profile is stored; then her partner's subscription is stored as ended,
     * as the patient sync stores a partner link (the stand-in server keeps no partner subscriptions).
     */
    private fun openRevokedScreen(partner: Int = 13): PatientDashboardActivity {
        // The server's base URL is published as a system property before sign-in and service setup
        // read it.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        FirebaseApp.initializeApp(app)
        AppStart.signIn(app, "ana.patient@example.test", "Patient-pass-1")
        val patients = component.patientDataSourceProvider.get()
        // The sync blocks until the server's profile has been fetched, and returns that profile.
        val patient = patients.sync().blockingGet()
        patient.companyName = "Gym Partner"
        patient.partnerExternalEntityId = partner
        patient.partnerExternalId = "GP-0001"
        patient.partnerSubscriptionStatusId = 2
        (patients as app.patient2.PatientRepositoryImpl).savePatient(patient).blockingAwait()
        AppStart.installServices(app)
        AppStart.installProviders(app)
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        // Opened as the dashboard opens it: its navigation graph's revoked destination.
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController is ready when the graph
        // is set on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.createGraph(0, R.id.professionalsRevokedActivity) { revokedDestination() }
        // The wait ends only when the revoked title string is among the screen's texts.
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(app.getString(R.string.patient_revoked_title)) }
        // Once the title shows, the current destination's id must be split_nav_graph_id.
        assertEquals(R.id.split_nav_graph_id, host.navController.currentDestination?.id)
        return activity
    }

    @Test
    fun thePatientSeesHerAccessEndedWithHerPartnersNameAndSignsOut() {
        val activity = openRevokedScreen()
        val texts = ComposeNodes.texts(activity)
        // The subtitle is formatted with the company name written onto the stored patient during
        // setup.
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.patient_revoked_subtitle, "Gym Partner")))
        // This partner's subscription can be synced again from the screen.
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.patient_revoked_sync_button)))

        ComposeNodes.click(activity, app.getString(R.string.patient_revoked_login_button))
        // Signing out must clear the account manager's stored account; the wait polls until
        // loadAccount returns null.
        AppStart.idleUntil { MivemexAccountManager.getInstance(app).loadAccount() == null }
        assertNull(MivemexAccountManager.getInstance(app).loadAccount())
    }

    @Test
    fun contactingSupportWritesToThePartnersSupportAddressFromTheServer() {
        // Partner id 1 is stored here instead of the default, and the expected support address for
        // that partner comes from the server.
        val activity = openRevokedScreen(partner = 1)

        ComposeNodes.click(activity, app.getString(R.string.contact_us))
        // The peek leaves the started intent in the queue, so nextStartedActivity below still
        // returns it.
        AppStart.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@health-partner.example.test", mail.dataString)
    }

    @Test
    fun aSyncThatFailsAtTheServerIsToldAndCanBeTriedAgain() {
        val activity = openRevokedScreen()
        val sync = app.getString(R.string.patient_revoked_sync_button)

        // The server knows no link of Ana's at this partner, so the sync fails.
        assertTrue(ComposeNodes.click(activity, sync))
        val error = app.getString(R.string.service_error_title)
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(error) }
        assertTrue(ComposeNodes.texts(activity).toString(), ComposeNodes.texts(activity).contains(error))
        // After the error the sync button is still present and can be clicked again.
        assertTrue(ComposeNodes.click(activity, sync))
    }

    @Test
    fun martaSignedInOnTheSignInScreenSyncsHerPartnersSubscriptionAndIsToldItIsNotActive() {
        // No openRevokedScreen here: nothing is written onto the stored patient, so the screen
        // reads what sign-in and the sync store.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        val dashboard = SignInScreen.signIn(app, "marta.patient@example.test", "Patient-pass-3")
        // Her stored record holds her partner's link (M-3) and its subscription's status, as the server gave them.
        component.patientDataSourceProvider.get().sync().blockingGet()
        // The dashboard is started with the intent that the sign-in screen returned.
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java, dashboard).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.createGraph(0, R.id.professionalsRevokedActivity) { revokedDestination() }
        val sync = app.getString(R.string.patient_revoked_sync_button)
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(sync) }

        assertTrue(ComposeNodes.click(activity, sync))
        // This exact message is expected to reach the screen from the server's answer.
        val answer = "The partner has no active subscription for this account."
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(answer) }
        assertTrue(ComposeNodes.texts(activity).toString(), ComposeNodes.texts(activity).contains(answer))
    }
}
