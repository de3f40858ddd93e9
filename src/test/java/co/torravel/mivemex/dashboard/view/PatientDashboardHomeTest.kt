package co.torravel.mivemex.dashboard.view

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
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The patient dashboard's home page, the start of its graph, as it opens after Ana's sign-in. */
@RunWith(RobolectricTestRunner::class)
class PatientDashboardHomeTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The titles and texts of the widgets that the home page's list shows. */
    private fun PatientDashboardActivity.widgetTexts(): List<String> {
        val list = findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.flatMap {
            listOf(it.findViewById<TextView>(R.id.widget_title)!!.text.toString(), it.findViewById<TextView>(R.id.widget_text)!!.text.toString())
        }
    }

    @Test
    fun afterSignInTheDashboardOpensOnHerWidgets() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()

        assertEquals(R.id.patientDashboardWidgetsFragment, activity.navController.currentDestination?.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is PatientDashboardWidgetsFragment)
        val water = app.getString(R.string.card_water_intake_title)
        val photoBanner = app.getString(R.string.add_profile_photo)
        AppStart.idleUntil { activity.widgetTexts().containsAll(listOf(water, photoBanner)) }
        // The day's water, and the banner that her profile from the server (no photo) calls for.
        assertTrue(activity.widgetTexts().toString(), activity.widgetTexts().containsAll(listOf(water, photoBanner)))
        controller.pause().stop().destroy()
    }

    @Test
    fun aReloadOfTheDashboardsContentRefreshesHerWidgets() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        val water = app.getString(R.string.card_water_intake_title)
        fun waterText() = activity.widgetTexts().let { texts -> texts.getOrNull(texts.indexOf(water) + 1) }
        AppStart.idleUntil { waterText() != null }
        val before = waterText()

        // A drink logged meanwhile shows once the dashboard's content is reloaded (as its sync ends).
        app.session.waterIntakeLogDao.insertInTx(WaterIntakeLogEntity(null, null, 500f, Date(), false, false, null, null, null))
        activity.viewModel.reloadContent()
        AppStart.idleUntil { waterText() != before }
        assertNotEquals(before, waterText())
        controller.pause().stop().destroy()
    }

    @Test
    fun cancellingHerAppointmentWithASubscriptionOpensTheCancelReasons() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val ana = (app.generatedComponent() as AppComponent).patientDataSourceProvider.get().requirePatient().blockingGet()
        ana.subscriptionActive = true
        app.session.patientDao.update(ana)
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        val home = host.childFragmentManager.primaryNavigationFragment as PatientDashboardWidgetsFragment

        // The appointment widget's cancel (the widgets page's view model, as its click calls it).
        home.viewModel.cancelAppointment(2, EventSource.PATIENT_HOME)
        AppStart.idleUntil { activity.navController.currentDestination?.id == R.id.cancelAppointmentReasonsFragment }
        val entry = activity.navController.currentBackStackEntry!!
        assertEquals(R.id.cancelAppointmentReasonsFragment, entry.destination.id)
        assertEquals(2L, entry.arguments!!.getLong("appointmentId"))
        assertEquals("patient_home", entry.arguments!!.getString("source"))
        controller.pause().stop().destroy()
    }
}
