/*
 * Opens MainActivity as notifications, links and the launcher do, and checks which activity it
 * starts next and with what extras. The cases cover no account, a stored account and signed-in
 * patients and professionals. open() builds the activity, idles until it finishes and reads its
 * next started intent. mivemexShows() then builds that MivemexActivity with the Choreographer
 * paused and collects its Compose texts until a condition holds. Tests that need a server set its
 * address first and install the manifest's providers and services through AppStart; account state
 * is read back through MivemexAccountManager.
 */
package co.torravel.mivemex

import account.MivemexAccountManager
import android.accounts.AccountManager
import android.app.NotificationManager
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import app.ui.ComposeNodes
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.account.UserAccount
import app.di.AppComponent
import auth.AuthCredentials
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The activity that notifications and links open routes by the link and the stored account. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Null when no account is stored; tests use this to see a sign-out.
     */
    private fun accountId() = MivemexAccountManager.getInstance(app).loadAccount()?.accountId

    /** Opens MainActivity with [intent] as a notification or a link does, and gives the activity it starts. */
    private fun open(intent: Intent): Intent {
        // setup() takes the activity to resumed; the routing may finish later on other threads, so
        // the test waits.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        AppStart.idleUntil { activity.isFinishing }
        // The wait does not fail by itself, so finishing is asserted here.
        assertTrue(activity.isFinishing)
        // The first activity the routing started.
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Tests pass the link parameters already URL-encoded in the query.
     */
    private fun link(query: String) = Intent(app, MainActivity::class.java).setData(Uri.parse("https://mivemex.test.app.link/?$query"))

    /** The manifest's launcher, started as Android's launcher does; gives the activity it starts. */
    private fun launcher(): Intent {
        // The manifest must declare a launch activity, and it must be MainActivity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        return open(launch)
    }

    /** The kinds of periodic work that WorkManager holds queued (their tags). */
    private fun queuedPeriodicWork(): Set<String> =
        WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)).get()
            .filter { it.periodicityInfo != null }.flatMap { it.tags }.toSet()

    /** Shows [intent]'s MivemexActivity and gives what it shows once [shown] holds. */
    private fun mivemexShows(intent: Intent, shown: (List<String>) -> Boolean): List<String> {
        // The intent must target MivemexActivity before it is built.
        assertEquals(MivemexActivity::class.java.name, intent.component!!.className)
        // The sign-in's illustration loops for ever: frames come only as the clock is moved here.
        ShadowChoreographer.setPaused(true)
        try {
            val controller = Robolectric.buildActivity(MivemexActivity::class.java, intent).setup()
            // Lays out the Compose tree and gathers each node's Text and EditableText semantics,
            // so a field's contents count as shown text.
            val texts = {
                ComposeNodes.layOut(controller.get())
                ComposeNodes.nodes(controller.get()).flatMap { node ->
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
                }
            }
            // Each pass moves the Compose clock by 100 ms, the only way frames arrive while the
            // Choreographer is paused.
            AppStart.idleUntil { ComposeNodes.advance(100); shown(texts()) }
            // The activity is torn down before the finally block resumes the Choreographer.
            return texts().also { controller.pause().stop().destroy() }
        } finally {
            // Resumed in finally so that a failed wait does not leave later tests paused.
            ShadowChoreographer.setPaused(false)
        }
    }

    @Test
    fun theLauncherShowsTheSignInToNoOne() {
        AppStart.installProviders(app)
        val forgotPassword = app.getString(R.string.forgotten_your_password)
        // No server address is set and no account is stored, yet the launcher still ends on the
        // sign-in screen.
        assertTrue(mivemexShows(launcher()) { forgotPassword in it }.contains(forgotPassword))
    }

    /**
     * Signs [email] in on the sign-in screen, lands on [dashboard], then starts the launcher again: it opens
     * [dashboard] with the account and the app's periodic work kept.
     */
    private fun theLauncherReopensTheDashboard(email: String, password: String, dashboard: Class<out android.app.Activity>) {
        // The server's address is set before the services and providers start.
        System.setProperty(stubs.server.StubServer.BASE_URL_PROPERTY, stubs.server.StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        // SignInScreen.signIn returns the intent the sign-in screen starts, which must open the
        // expected dashboard.
        val signedIn = SignInScreen.signIn(app, email, password)
        assertEquals(dashboard.name, signedIn.component!!.className)
        Robolectric.buildActivity(dashboard, signedIn).setup()
        // The dashboard enqueues its periodic work asynchronously; waiting for it makes the
        // snapshot below non-empty.
        AppStart.idleUntil { queuedPeriodicWork().isNotEmpty() }
        val account = accountId()
        val work = queuedPeriodicWork()
        assertNotNull(account)
        assertTrue(work.isNotEmpty())

        // Starting the launcher again must reopen the same dashboard, with the same account, no
        // second account and no periodic work lost.
        assertEquals(dashboard.name, launcher().component!!.className)
        assertEquals(account, accountId())
        assertEquals(1, AccountManager.get(app).getAccountsByType("co.torravel.mivemex.account").size)
        // containsAll allows more work after the relaunch but none missing; the message shows both
        // sets.
        assertTrue("$work, now ${queuedPeriodicWork()}", queuedPeriodicWork().containsAll(work))
    }

    @Test
    fun thePatientSignedInOnTheScreenIsTakenByTheLauncherToTheirDashboard() =
        theLauncherReopensTheDashboard("ana.patient@example.test", "Patient-pass-1", PatientDashboardActivity::class.java)

    @Test
    fun theProfessionalSignedInOnTheScreenIsTakenByTheLauncherToTheirDashboard() =
        theLauncherReopensTheDashboard("rui.pro@example.test", "Professional-pass-1", ProfessionalDashboardActivity::class.java)

    @Test
    fun theSignUpWithCodeLinkOpensTheLauncherOnTheSignUpWithItsCode() {
        System.setProperty(stubs.server.StubServer.BASE_URL_PROPERTY, stubs.server.StubServer.start())
        AppStart.installProviders(app)
        AppStart.installServices(app)
        // The browsable VIEW intent must resolve to MainActivity through the manifest's filter.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("mivemex://signup_with_code?code=NOT-A-CODE"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = app.packageManager.resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        assertEquals(MainActivity::class.java.name, resolved.name)
        // Opened by explicit class name, keeping the link's data.
        val next = open(Intent(view).setClassName(app, resolved.name))
        // The sign-up with the code screen, the link's code in its field, checked at once (the stand-in knows it not).
        val invalid = app.getString(R.string.password_code_invalid)
        val texts = mivemexShows(next) { invalid in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("NOT-A-CODE", invalid)))
    }

    @Test
    fun aNotificationOpensThePatientsDashboardWithTheChannelsCreated() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val next = open(MainActivity.createNotificationIntent(app, "meal_reminder"))
        assertEquals(PatientDashboardActivity::class.java.name, next.component!!.className)
        // Routing a notification must have created these four channels.
        val channels = app.getSystemService(NotificationManager::class.java)!!
        for (id in listOf("meal_plan_notifications", "appointments_notifications", "food_diary_notifications", "messages_notifications")) {
            assertNotNull(id, channels.getNotificationChannel(id))
        }
    }

    @Test
    fun aProfessionalGoesToTheProfessionalsDashboard() {
        System.setProperty(stubs.server.StubServer.BASE_URL_PROPERTY, stubs.server.StubServer.start())
        AppStart.installProviders(app)
        // A professional is only signed in, not synced, and still reaches their dashboard.
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")
        val next = open(MainActivity.createNotificationIntent(app, "appointment"))
        assertEquals(ProfessionalDashboardActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun withoutAnAccountItGoesToSignIn() {
        AppStart.installProviders(app)
        val next = open(MainActivity.createNotificationIntent(app, "meal_reminder"))
        assertEquals(MivemexActivity::class.java.name, next.component!!.className)
        // No token extra is passed without a link that carries one.
        assertNull(next.getStringExtra("authentication_token"))
    }

    @Test
    fun anAccountStoredWithoutAPatientGoesToSignIn() {
        AppStart.installProviders(app)
        // A session saved with an account whose patient was never synced.
        val session = AuthCredentials().apply { authToken = "token-1"; expiry = Date() }
        MivemexAccountManager.getInstance(app).saveAccount(UserAccount(accountId = "9", email = "x@example.test", name = "x@example.test"), session)
        val next = open(MainActivity.createNotificationIntent(app, "meal_reminder"))
        assertEquals(MivemexActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aSignInLinkReplacesTheSignedInAccountAndHandsItsTokenToSignIn() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // The link's authentication_token is handed on to sign-in and the stored account is
        // removed.
        val next = open(link("authentication_token=link-token-1"))
        assertEquals(MivemexActivity::class.java.name, next.component!!.className)
        assertEquals("link-token-1", next.getStringExtra("authentication_token"))
        assertNull(accountId())
    }

    @Test
    fun anAppLinkGoesToSignInWithTheLinkOnlyWhenNoOneIsSignedIn() {
        System.setProperty(stubs.server.StubServer.BASE_URL_PROPERTY, stubs.server.StubServer.start())
        AppStart.installProviders(app)
        // The app_link parameter arrives decoded in the appLink extra.
        val next = open(link("app_link=https%3A%2F%2Fmivemex.test%2Fsign_up%3Fcode%3DC-1"))
        assertEquals(MivemexActivity::class.java.name, next.component!!.className)
        assertEquals("https://mivemex.test/sign_up?code=C-1", next.getStringExtra("appLink"))
        // Signed in and synced: an account counts only once its patient is stored.
        AppStart.signIn(app, "ana.patient@example.test", "Patient-pass-1")
        (app.generatedComponent() as AppComponent).patientDataSourceProvider.get().sync().blockingGet()
        // Once signed in and synced, an app link goes to the dashboard instead.
        assertEquals(PatientDashboardActivity::class.java.name, open(link("app_link=https%3A%2F%2Fmivemex.test%2Fx")).component!!.className)
    }

    @Test
    fun aReferralLinkIsKeptForTheSignUpWhenNoOneIsSignedIn() {
        AppStart.installProviders(app)
        // external_entity_id and the code inside the JSON patient_referral parameter become
        // sign-up extras; the code is also saved in preferences under referral_code.
        val next = open(link("external_entity_id=3&patient_referral=%7B%22code%22%3A%22FRIEND-7%22%7D"))
        assertEquals(MivemexActivity::class.java.name, next.component!!.className)
        assertEquals(3, next.getIntExtra("externalEntityIdForSignUp", -1))
        assertEquals("FRIEND-7", next.getStringExtra("referralCode"))
        assertEquals("FRIEND-7", (app.generatedComponent() as AppComponent).createPreferenceStore().getString("referral_code"))
    }

    @Test
    fun aPartnerLinkSignsTheAccountOutAndOpensTheSignUpWithItsCustomer() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // The email parameter has spaces around it and the expected extra has them trimmed.
        // Opening this link also signs the stored patient out.
        val next = open(link("external_entity_id=5&partner_external_id=P-9&email=%20new.patient%40example.test%20&company_id=2"))
        assertEquals(MivemexActivity::class.java.name, next.component!!.className)
        assertEquals(5, next.getIntExtra("externalEntityIdForSignUp", -1))
        assertEquals("P-9", next.getStringExtra("partnerExternalId"))
        assertEquals("new.patient@example.test", next.getStringExtra("email"))
        assertEquals(2, next.getIntExtra("companyId", -1))
        assertNull(accountId())
    }
}
