package co.torravel.mivemex.professional.view

import androidx.compose.ui.semantics.SemanticsActions
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.patientmenu.ui.PatientMenuFragment
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState.PatientMenuEntryUiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The patient's own professional's profile, opened from her menu's professional row after Ana's sign-in. */
@RunWith(RobolectricTestRunner::class)
class ProfessionalProfileFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<PatientDashboardActivity>

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun PatientDashboardActivity.page() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment

    private fun PatientDashboardActivity.menuRows() =
        ((page() as? PatientMenuFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? ListAdapter<*, *>)?.currentList.orEmpty()

    /** Her dashboard, on the profile as the menu's row of her professional (synced from the server) opens it. */
    private fun openHisProfile(): PatientDashboardActivity {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        activity.navController.navigate(R.id.patientMenuFragment)
        AppStart.idleUntil { activity.menuRows().any { it is PatientMenuEntryUiState.Default.RemoteIcon } }
        activity.menuRows().filterIsInstance<PatientMenuEntryUiState.Default.RemoteIcon>().single().onClick()
        AppStart.idleUntil { (activity.page() as? ProfessionalProfileFragment)?.isResumed == true && "rui.pro@example.test" in ComposeNodes.texts(activity) }
        return activity
    }

    @Test
    fun herMenuRowOpensRuisProfileWithHisStoredData() {
        val activity = openHisProfile()
        assertEquals(R.id.professionalProfileFragment, activity.navController.currentDestination?.id)
        val texts = ComposeNodes.texts(activity)
        // His name in the header, and the rows of what the server holds of him, each under its label.
        for (text in listOf("Rui Matos", "Portugal", "rui.pro@example.test", app.getString(R.string.email_label))) {
            assertTrue("$text in $texts", text in texts)
        }
    }

    @Test
    fun itsBackButtonReturnsToTheMenuWhichDoesNotOpenHimAgain() {
        val activity = openHisProfile()
        // The top bar's navigation button (the screen's first clickable node).
        ComposeNodes.nodes(activity).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        AppStart.idleUntil { activity.page() is PatientMenuFragment && activity.menuRows().isNotEmpty() }
        // The menu consumed the row's request: coming back shows its rows and stays there.
        ComposeNodes.advance(1000)
        assertEquals(R.id.patientMenuFragment, activity.navController.currentDestination?.id)
    }
}
