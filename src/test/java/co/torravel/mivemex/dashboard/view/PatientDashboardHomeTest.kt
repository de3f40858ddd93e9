/*
 * Robolectric tests of the patient dashboard's home page after a patient signs in. They check that
 * the graph starts on the widgets fragment with the expected widgets, and that a reload picks up
 * newly stored data. They also check that cancelling an appointment with an active subscription
 * navigates to the cancel reasons with the right arguments, and that a partner feedback banner is
 * offered once under a pt-BR locale. widgetTexts() flattens each attached row into its title and
 * then its text, and the tests poll it with AppStart.idleUntil. Each test tears down its own
 * controller, since there is no @After method.
 */
package co.torravel.mivemex.dashboard.view

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import app.waterintake3.WaterIntakeLogEntity
import analytics.events.EventSource
import app.di.AppComponent
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The patient dashboard's home page, the start of its graph, as it opens after Ana's sign-in. */
@RunWith(RobolectricTestRunner::class)
class PatientDashboardHomeTest {
    /**
     * The test application context, shared with AppStart and the DAOs under app.session.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The titles and texts of the widgets that the home page's list shows. */
    private fun PatientDashboardActivity.widgetTexts(): List<String> {
        // Returns an empty list while the home list does not exist yet, so polling callers see
        // nothing instead of failing.
        val list = findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.flatMap {
            // Every attached row must have both widget_title and widget_text, or the !! throws.
            // Each title is followed by its own text, which waterText() relies on.
            listOf(it.findViewById<TextView>(R.id.widget_title)!!.text.toString(), it.findViewById<TextView>(R.id.widget_text)!!.text.toString())
        }
    }

    @Test
    fun afterSignInTheDashboardOpensOnHerWidgets() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()

        // Right after setup() the current destination must already be the widgets page.
        assertEquals(R.id.patientDashboardWidgetsFragment, activity.navController.currentDestination?.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is PatientDashboardWidgetsFragment)
        val water = app.getString(R.string.card_water_intake_title)
        val photoBanner = app.getString(R.string.add_profile_photo)
        // containsAll ignores order and any other widgets on the page.
        AppStart.idleUntil { activity.widgetTexts().containsAll(listOf(water, photoBanner)) }
        // The day's water, and the banner that her profile from the server (no photo) calls for.
        assertTrue(activity.widgetTexts().toString(), activity.widgetTexts().containsAll(listOf(water, photoBanner)))
        // No @After exists here, so each test destroys its own activity.
        controller.pause().stop().destroy()
    }

    @Test
    fun aReloadOfTheDashboardsContentRefreshesHerWidgets() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        val water = app.getString(R.string.card_water_intake_title)
        // Reads the entry right after the water widget's title, which is that widget's text.
        fun waterText() = activity.widgetTexts().let { texts -> texts.getOrNull(texts.indexOf(water) + 1) }
        AppStart.idleUntil { waterText() != null }
        // Keeps the text from before the insert to compare after the reload.
        val before = waterText()

        // A drink logged meanwhile shows once the dashboard's content is reloaded (as its sync ends).
        app.session.waterIntakeLogDao.insertInTx(WaterIntakeLogEntity(null, null, 500f, Date(), false, false, null, null, null))
        // Calls the view model's reload directly. The check below asks only that the text changed,
        // not that it shows a particular amount.
        activity.viewModel.reloadContent()
        AppStart.idleUntil { waterText() != before }
        assertNotEquals(before, waterText())
        controller.pause().stop().destroy()
    }

    @Test
    fun cancellingHerAppointmentWithASubscriptionOpensTheCancelReasons() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // blockingGet reads the stored patient synchronously, so the update below works on a
        // loaded object.
        val ana = (app.generatedComponent() as AppComponent).patientDataSourceProvider.get().requirePatient().blockingGet()
        ana.subscriptionActive = true
        // The active subscription is stored before the activity opens, so the widgets' view model
        // reads it.
        app.session.patientDao.update(ana)
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // The cast fails if the start destination's fragment is not the widgets page.
        val home = host.childFragmentManager.primaryNavigationFragment as PatientDashboardWidgetsFragment

        // The appointment widget's cancel (the widgets page's view model, as its click calls it).
        home.viewModel.cancelAppointment(2, EventSource.PATIENT_HOME)
        // The navigation happens asynchronously, so the test polls until the cancel reasons
        // destination is current.
        AppStart.idleUntil { activity.navController.currentDestination?.id == R.id.cancelAppointmentReasonsFragment }
        val entry = activity.navController.currentBackStackEntry!!
        assertEquals(R.id.cancelAppointmentReasonsFragment, entry.destination.id)
        // The Int 2 passed to cancelAppointment arrives as the Long argument "appointmentId".
        assertEquals(2L, entry.arguments!!.getLong("appointmentId"))
        // The event source arrives as the string "patient_home".
        assertEquals("patient_home", entry.arguments!!.getString("source"))
        controller.pause().stop().destroy()
    }

    @Test
    fun aGymPartnersNewRequestOffersTheFirstAppointmentFeedbackFormOnce() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val component = app.generatedComponent() as AppComponent
        // Her gym partner's link as the patient sync stores it, and her request for one of Rui's slots (the seed's, in 31
        // days at 09:00 UTC), made now; her device in Brazilian Portuguese.
        val ana = component.patientDataSourceProvider.get().requirePatient().blockingGet()
        // The partner id and company code are written to the stored patient before the dashboard
        // opens.
        ana.partnerExternalEntityId = 13
        ana.companyCode = "gympass"
        app.session.patientDao.update(ana)
        // A date 31 days from today at 09:00 UTC, turned into a local date-time in the JVM's zone.
        // For example, a zone of UTC-3 gives 06:00 local time on that day.
        val slot = LocalDateTime.ofInstant(Instant.parse("${LocalDate.now().plusDays(31)}T09:00:00Z"), ZoneId.systemDefault())
        // runBlocking waits for the use case to finish, so the request is stored before the
        // dashboard loads.
        runBlocking { component.createWelraNorUseCase()(1L, slot, 1, "First visit", 1L, 1) }
        // Keeps the JVM's default locale so that the finally block can restore it.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("pt-BR"))
        try {
            val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
            val activity = controller.get()
            val banner = app.getString(R.string.news_banner_first_appointment_request_feedback_title_br)
            // Polls until one widget's title equals the banner's text.
            AppStart.idleUntil { banner in activity.widgetTexts() }
            // first throws if no attached row has the banner's title.
            val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.widget_title)!!.text.toString() == banner }.performClick()

            // Its form opens in the browser, and the tap is stored: the next load offers it no more.
            val opened = shadowOf(activity).nextStartedActivity
            // The intent is read from the activity's shadow, because the activity started it.
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://forms.example/first-appointment-feedback", opened.dataString)
            val clicked = "key_first_appointment_request_banner_feedback_form_clicked_timestamp"
            // -1 is the default for a missing key. Waiting for a real timestamp makes sure the tap
            // has been stored before the reload below.
            AppStart.idleUntil { component.createPreferenceStore().getLong(clicked, -1L) != -1L }
            activity.viewModel.reloadContent()
            // Also requiring a non-empty list stops a list that is empty mid-reload from passing
            // as "banner gone".
            AppStart.idleUntil { banner !in activity.widgetTexts() && activity.widgetTexts().isNotEmpty() }
            assertFalse(activity.widgetTexts().toString(), banner in activity.widgetTexts())
            controller.pause().stop().destroy()
        } finally {
            // Restores the locale even if an assert fails, so later tests in the same JVM keep the
            // original default.
            Locale.setDefault(locale)
        }
    }
}
