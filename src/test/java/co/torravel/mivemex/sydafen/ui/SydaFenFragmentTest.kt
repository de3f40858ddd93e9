package co.torravel.mivemex.sydafen.ui

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The professional search screen, opened in the patient's dashboard at the search graph's start. */
@RunWith(RobolectricTestRunner::class)
class SydaFenFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun anaOpensTheSearchWithItsSortAndFilters() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_professional_search)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        assertEquals(R.id.patientSydaFen, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.fragments.single() is SydaFenFragment)

        // The top bar: the title, then the sort and the filters (no country filter without countries to choose from).
        val chips = listOf(R.string.professional_search_title, R.string.professional_search_filter_sort_option_best_match,
            R.string.professional_search_filter_expertise, R.string.professional_search_filter_language).map { app.getString(it) }
        AppStart.idleUntil { ComposeNodes.texts(activity).containsAll(chips) }
        assertEquals(chips, ComposeNodes.texts(activity).take(4))
        assertFalse(ComposeNodes.texts(activity).contains(app.getString(R.string.professional_search_filter_country)))
    }
}
