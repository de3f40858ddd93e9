/*
 * Opens the professional search entry page the way a cancelled appointment's reasons do, clicks
 * its search button and checks that the search page becomes the shown destination. A separate
 * NavHostFragment on the nav_patient_dashboard graph is added over the dashboard's content, so the
 * test drives its own controller. The page's content is Compose, found and clicked through
 * ComposeNodes after a layout.
 */
package co.torravel.mivemex.cynodex.ui

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.ProfessionalCynoDexDirections
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.analytics.ClickSearchProfessional
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.sydafen.ui.SydaFenFragment
import navigation.ext.popBackStackTo
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The "find a professional" page that a cancelled appointment's reasons lead to, and its way into the search. */
@RunWith(RobolectricTestRunner::class)
class ProfessionalCynoDexFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theFindButtonOpensTheProfessionalSearch() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_patient_dashboard)
        // commitNow adds the host synchronously, so its navController is usable on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // As the cancel reasons' SearchProfessionalNavigationEffect opens it.
        host.navController.popBackStackTo(ProfessionalCynoDexDirections(ClickSearchProfessional.SearchProfessionalSource.CANCEL_APPOINTMENT_REASON))
        AppStart.idleUntil { host.navController.currentDestination?.id == R.id.professionalCynoDexFragment }

        val search = app.getString(R.string.professional_search_search_professionals)
        // Layout runs again on every poll, so text that appears later is found.
        AppStart.idleUntil { ComposeNodes.layOut(activity); search in ComposeNodes.texts(activity) }
        assertTrue(ComposeNodes.click(activity, search))
        AppStart.idleUntil { host.navController.currentDestination?.id == R.id.patientSydaFen }
        // The destination id and the shown fragment can change on different turns, so both are
        // waited for.
        AppStart.idleUntil { host.childFragmentManager.primaryNavigationFragment is SydaFenFragment }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SydaFenFragment)
    }
}
