/*
 * Robolectric tests for the TeldeTec review screen, reached from the dashboard banner or from the
 * notification made by CreateTeldeTecNotificationWorker. openReview signs in, syncs the patient's
 * professional, marks the stored patient as able to review, opens the dashboard, waits for the
 * banner, clicks it and waits for the review form. The tests then submit ratings and check where
 * navigation lands and what the server recorded, read back through the profile screen or a
 * SyvaZaRemoteManager. One test sends while the stub server is stopped, then sends again after
 * restarting the server on the same port.
 */
package co.torravel.mivemex.teldetec.ui

import android.Manifest
import android.app.NotificationManager
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.di.AppComponent
import app.di.SyvaZaDirections
import app.di2.ServiceProviderImpl
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.syvaza.data.network.SyvaZaService
import co.torravel.mivemex.teldetec.worker.CreateTeldeTecNotificationWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import professional.info.data.SyvaZaRemoteManager
import stubs.server.StubServer

/** The review of the patient's professional, opened by the dashboard's "How was your appointment?" banner. */
@RunWith(RobolectricTestRunner::class)
class TeldeTecFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The dashboard of [email], whom the server lets review Rui, with the review opened from its banner. */
    private fun openReview(email: String, password: String, baseUrl: String = StubServer.start()): PatientDashboardActivity {
        AppStart.startAsPatient(app, email, password, baseUrl)
        AppStart.syncPatientsProfessional(app)
        val patients = (app.generatedComponent() as AppComponent).patientDataSourceProvider.get()
        // The patient is read, flagged and saved back; blockingAwait ensures the save finishes
        // before the dashboard is built and reads it.
        patients.savePatient(patients.requirePatient().blockingGet().apply { canReviewProfessional = true }).blockingAwait()
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val title = app.getString(R.string.how_was_your_appointment)
        // Searches only the list's attached child views for the one whose title matches; it gives
        // null while the list is missing or the banner is not yet laid out.
        fun banner() = activity.findViewById<RecyclerView>(R.id.recycler_view)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.widget_title)?.text?.toString() == title }
        }
        AppStart.idleUntil { banner() != null }
        assertEquals("Rate Rui Matos", banner()!!.findViewById<TextView>(R.id.widget_text)!!.text.toString())
        banner()!!.performClick()
        AppStart.idleUntil { ComposeNodes.layOut(activity); "How would you rate your professional?" in ComposeNodes.texts(activity) }
        // The review form must be the activity's current destination, not a screen hosted
        // elsewhere.
        assertEquals(R.id.teldeTecFragment, activity.navController.currentDestination?.id)
        return activity
    }

    @Test
    fun anasReviewIsSentAndShowsOnRuisProfile() {
        val activity = openReview("ana.patient@example.test", "Patient-pass-1")
        assertTrue("How satisfied are you with Rui Matos?" in ComposeNodes.texts(activity))
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.professional_review_number_label_superb)))
        assertTrue(ComposeNodes.click(activity, "Great"))
        // The first node that accepts SetText is the comment field, and its text is set directly.
        ComposeNodes.nodes(activity).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Listens and explains."))
        // Moves the Compose clock on so the entered text is applied before Submit is tapped.
        ComposeNodes.advance(100)
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.submit)))
        // A rating above 6 goes back to the dashboard.
        AppStart.idleUntil { activity.navController.currentDestination?.id == R.id.patientDashboardWidgetsFragment }
        assertEquals(R.id.patientDashboardWidgetsFragment, activity.navController.currentDestination?.id)

        val host = NavHostFragment.create(R.xml.nav_professional_search)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // Professional 1's profile is opened to confirm the server now lists the review.
        host.navController.navigate(SyvaZaDirections("click_professional_card", 1, 1L))
        AppStart.idleUntil { ComposeNodes.layOut(activity); "Listens and explains." in ComposeNodes.texts(activity) }
        // The review line must start with the patient's name and show the rating as 9/10.
        assertTrue(ComposeNodes.texts(activity).any { it.startsWith("Ana") && "9/10" in it })
    }

    @Test
    fun theRatingIsRequiredAndACompanyPatientsLowAnonymousRatingOpensTheSearchForAnother() {
        val activity = openReview("lia.patient@example.test", "Patient-pass-4")
        // A remote manager built on the app's Retrofit reads the server's counts directly, outside
        // the UI.
        val rui = SyvaZaRemoteManager((app.generatedComponent() as AppComponent).retrofitProvider.get().create(SyvaZaService::class.java),
            ServiceProviderImpl())
        // The review count before sending; the !! fails the test if the server returns no count.
        val before = runBlocking { rui.getSyvaZa(4, 1).numberOfReviews!! }
        val submit = app.getString(R.string.submit)
        // With no rating chosen, the click on Submit reports false.
        assertFalse(ComposeNodes.click(activity, submit))
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.professional_review_number_label_disappointing)))
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.submit_review_anonymously)))
        assertTrue(ComposeNodes.click(activity, submit))
        // This low rating leads to the professionalCynoDexFragment screen instead of the
        // dashboard.
        AppStart.idleUntil { activity.navController.currentDestination?.id == R.id.professionalCynoDexFragment }
        assertEquals(R.id.professionalCynoDexFragment, activity.navController.currentDestination?.id)
        // Counted, but anonymous: not among Rui's public reviews.
        assertEquals(before + 1, runBlocking { rui.getSyvaZa(4, 1).numberOfReviews })
        // A page of up to 50 reviews is read so that every public review is checked for the
        // patient's name.
        assertTrue(runBlocking { rui.getProfessionalReviews(4, 1, 1, 50) }.professionalReviews.none { it.patientName.startsWith("Lia") })
    }

    @Test
    fun withTheServerOutOfReachTheReviewStaysToBeSentAgain() {
        val server = StubServer.startServer(0)
        val activity = openReview("ana.patient@example.test", "Patient-pass-1", server.baseUrl())
        // Stopped after the form has loaded, so only the send fails.
        server.stop()
        val submit = app.getString(R.string.submit)
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.professional_review_number_label_superb)))
        assertTrue(ComposeNodes.click(activity, submit))
        // The failed send ends (Submit is on again) and the review stays on screen with its answers.
        AppStart.idleUntil { !ComposeNodes.node(activity, submit).config.contains(SemanticsProperties.Disabled) }
        assertEquals(R.id.teldeTecFragment, activity.navController.currentDestination?.id)
        // Restarting on the port taken from the first server's URL makes the app's stored base URL
        // reachable again.
        StubServer.startServer(java.net.URI(server.baseUrl()).port)
        // The answers stay on screen, so Submit is tapped again without choosing a rating again.
        assertTrue(ComposeNodes.click(activity, submit))
        AppStart.idleUntil { activity.navController.currentDestination?.id == R.id.patientDashboardWidgetsFragment }
        assertEquals(R.id.patientDashboardWidgetsFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun theReviewNotificationOpensTheReview() {
        // Granting POST_NOTIFICATIONS through the shadow app lets the worker post its
        // notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, CreateTeldeTecNotificationWorker::class.java))
        // The worker must post exactly one notification.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The last intent saved by the notification's PendingIntent shadow is used to start the
        // activity, as a tap on the notification would.
        val opens = shadowOf(notification.contentIntent).savedIntents.last()
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java, opens).setup().get()
        AppStart.idleUntil { ComposeNodes.layOut(activity); "How would you rate your professional?" in ComposeNodes.texts(activity) }
        assertEquals(R.id.teldeTecFragment, activity.navController.currentDestination?.id)
    }
}
