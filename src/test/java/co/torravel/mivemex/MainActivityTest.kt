package co.torravel.mivemex

import account.MivemexAccountManager
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The activity that notifications and links open routes by the link and the stored account. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun accountId() = MivemexAccountManager.getInstance(app).loadAccount()?.accountId

    /** Opens MainActivity with [intent] as a notification or a link does, and gives the activity it starts. */
    private fun open(intent: Intent): Intent {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        AppStart.idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity
    }

    private fun link(query: String) = Intent(app, MainActivity::class.java).setData(Uri.parse("https://mivemex.test.app.link/?$query"))

    @Test
    fun aNotificationOpensThePatientsDashboardWithTheChannelsCreated() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val next = open(MainActivity.createNotificationIntent(app, "meal_reminder"))
        assertEquals(PatientDashboardActivity::class.java.name, next.component!!.className)
        val channels = app.getSystemService(NotificationManager::class.java)!!
        for (id in listOf("meal_plan_notifications", "appointments_notifications", "food_diary_notifications", "messages_notifications")) {
            assertNotNull(id, channels.getNotificationChannel(id))
        }
    }

    @Test
    fun aProfessionalGoesToTheProfessionalsDashboard() {
        System.setProperty(stubs.server.StubServer.BASE_URL_PROPERTY, stubs.server.StubServer.start())
        AppStart.installProviders(app)
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")
        val next = open(MainActivity.createNotificationIntent(app, "appointment"))
        assertEquals(ProfessionalDashboardActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun withoutAnAccountItGoesToSignIn() {
        AppStart.installProviders(app)
        val next = open(MainActivity.createNotificationIntent(app, "meal_reminder"))
        assertEquals(MivemexActivity::class.java.name, next.component!!.className)
        assertNull(next.getStringExtra("authentication_token"))
    }

    @Test
    fun aSignInLinkReplacesTheSignedInAccountAndHandsItsTokenToSignIn() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val next = open(link("authentication_token=link-token-1"))
        assertEquals(MivemexActivity::class.java.name, next.component!!.className)
        assertEquals("link-token-1", next.getStringExtra("authentication_token"))
        assertNull(accountId())
    }

    @Test
    fun anAppLinkGoesToSignInWithTheLinkOnlyWhenNoOneIsSignedIn() {
        System.setProperty(stubs.server.StubServer.BASE_URL_PROPERTY, stubs.server.StubServer.start())
        AppStart.installProviders(app)
        val next = open(link("app_link=https%3A%2F%2Fmivemex.test%2Fsign_up%3Fcode%3DC-1"))
        assertEquals(MivemexActivity::class.java.name, next.component!!.className)
        assertEquals("https://mivemex.test/sign_up?code=C-1", next.getStringExtra("appLink"))
        // Signed in and synced: an account counts only once its patient is stored.
        AppStart.signIn(app, "ana.patient@example.test", "Patient-pass-1")
        (app.generatedComponent() as AppComponent).patientDataSourceProvider.get().sync().blockingGet()
        assertEquals(PatientDashboardActivity::class.java.name, open(link("app_link=https%3A%2F%2Fmivemex.test%2Fx")).component!!.className)
    }

    @Test
    fun aReferralLinkIsKeptForTheSignUpWhenNoOneIsSignedIn() {
        AppStart.installProviders(app)
        val next = open(link("external_entity_id=3&patient_referral=%7B%22code%22%3A%22FRIEND-7%22%7D"))
        assertEquals(MivemexActivity::class.java.name, next.component!!.className)
        assertEquals(3, next.getIntExtra("externalEntityIdForSignUp", -1))
        assertEquals("FRIEND-7", next.getStringExtra("referralCode"))
        assertEquals("FRIEND-7", (app.generatedComponent() as AppComponent).createPreferenceStore().getString("referral_code"))
    }

    @Test
    fun aPartnerLinkSignsTheAccountOutAndOpensTheSignUpWithItsCustomer() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val next = open(link("external_entity_id=5&partner_external_id=P-9&email=%20new.patient%40example.test%20&company_id=2"))
        assertEquals(MivemexActivity::class.java.name, next.component!!.className)
        assertEquals(5, next.getIntExtra("externalEntityIdForSignUp", -1))
        assertEquals("P-9", next.getStringExtra("partnerExternalId"))
        assertEquals("new.patient@example.test", next.getStringExtra("email"))
        assertEquals(2, next.getIntExtra("companyId", -1))
        assertNull(accountId())
    }
}
