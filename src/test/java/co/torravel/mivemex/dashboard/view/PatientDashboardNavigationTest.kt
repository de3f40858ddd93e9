/*
 * Robolectric tests of navigation inside PatientDashboardActivity's nav host. One helper replaces
 * the activity's graph with a freshly inflated patient graph plus the revoked destination,
 * starting at the target of the menu's food-diary action with that action's arguments. The other
 * tests use the graph the activity sets up itself. They cover a revoked partner redirect, system
 * back from the menu tab, and a challenges badge raised by a push and cleared when the tab is
 * opened. Each test polls navController and views with AppStart.idleUntil before asserting.
 */
package co.torravel.mivemex.dashboard.view

import android.view.View
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.firebase.domain.deliverPush
import app.patientmenu.ToPatientPrivaVexAction
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.privavex.ui.PrivaVexFragment
import co.torravel.mivemex.revoked.ui.revokedDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The dashboard's own nav host with the patient graph (res/xml/nav_patient_dashboard.xml). The menu page is
 * not in the build yet, so the menu's test starts the graph where the menu's entry leads.
 */
@RunWith(RobolectricTestRunner::class)
class PatientDashboardNavigationTest {
    /**
     * The test application context shared with AppStart.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so the component is read from the application each time it is used.
     */
    private val component get() = app.generatedComponent() as AppComponent

    /** Ana's dashboard, its graph started where the menu's food-diary entry leads, with the revoked screen added as in code. */
    private fun dashboardAtTheMenusFoodDiaryEntry(): PatientDashboardActivity {
        // The activity is set up first with its own graph; the graph built below then replaces it.
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val navController = activity.navController
        // Inflates a new copy of the patient graph from XML.
        val graph = navController.navInflater.inflate(R.xml.nav_patient_dashboard)
        @Suppress("DEPRECATION")
        graph.addAll(NavGraphBuilder(navController.navigatorProvider, 0, R.id.professionalsRevokedActivity).apply { revokedDestination() }.build())
        // The generated menu action supplies both the action id and the arguments used below.
        val entry = ToPatientPrivaVexAction()
        // The !! fails if the menu node has no action with this id.
        val action = graph.findNode(R.id.patientMenuFragment)!!.getAction(entry.actionId)!!
        // Starting at the action's target lets setGraph open that screen directly, as if the menu
        // had navigated there.
        graph.setStartDestination(action.destinationId)
        // The action's arguments become the start destination's arguments.
        navController.setGraph(graph, entry.arguments)
        return activity
    }

    @Test
    fun theMenusFoodDiaryEntryOpensTheDiarysDayInTheDashboard() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val activity = dashboardAtTheMenusFoodDiaryEntry()

        assertEquals(R.id.patientPrivaVex, activity.navController.currentDestination?.id)
        // Checks the value that the menu action's arguments carry for the date.
        assertEquals(-1L, activity.navController.currentBackStackEntry!!.arguments!!.getLong("dateInUtcMillis"))
        val previousDay = app.getString(R.string.food_diary_previous_day)
        // The diary is drawn with Compose, so its text is read through ComposeNodes.
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(previousDay) }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // The fragment shown must be PrivaVexFragment, not only the destination id.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is PrivaVexFragment)
    }

    @Test
    fun aPatientWhosePartnerEndedHerAccessIsSentToTheRevokedScreen() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // Her partner's subscription stored as ended, as the patient sync stores a partner link.
        val patients = component.patientDataSourceProvider.get()
        // Fetches the patient from the server and waits for the result.
        val patient = patients.sync().blockingGet()
        patient.companyName = "Gym Partner"
        patient.partnerExternalEntityId = 13
        patient.partnerExternalId = "GP-0001"
        // These partner fields are set on the fetched patient and saved before the dashboard
        // opens.
        patient.partnerSubscriptionStatusId = 2
        (patients as app.patient2.PatientRepositoryImpl).savePatient(patient).blockingAwait()
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()

        // The dashboard's state observer, which the activity starts, sends her there from its home page.
        AppStart.idleUntil { activity.navController.currentDestination?.id == R.id.split_nav_graph_id }
        // The redirect goes to the split graph's destination.
        assertEquals(R.id.split_nav_graph_id, activity.navController.currentDestination?.id)
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(app.getString(R.string.patient_revoked_title)) }
        // The revoked title must be visible as Compose text, not only present as a destination.
        assertTrue(ComposeNodes.texts(activity).contains(app.getString(R.string.patient_revoked_title)))
    }

    @Test
    fun theSystemBackOnTheMenuPageReturnsToTheHomePage() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        // Waits until the bottom navigation's menu item view exists before clicking it.
        AppStart.idleUntil { activity.findViewById<View>(R.id.patientMenuFragment) != null }
        activity.requireViewById<View>(R.id.patientMenuFragment).performClick()
        AppStart.idleUntil { activity.navController.currentDestination?.id == R.id.patientMenuFragment }

        // Simulates the system back press through the dispatcher.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.idleUntil { activity.navController.currentDestination?.id == R.id.patientDashboardWidgetsFragment }
        assertEquals(R.id.patientDashboardWidgetsFragment, activity.navController.currentDestination?.id)
        // Back is handled by navigation, so the activity must not finish.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aChallengesUpdateMarksTheChallengesTabUntilItIsOpened() {
        // Lia, with the challenges tab (her professional stored), told by a push that her challenges changed.
        AppStart.startAsPatient(app, "lia.patient@example.test", "Patient-pass-4")
        AppStart.syncPatientsProfessional(app)
        // The patient id is read from the current account so the push can be addressed to this
        // patient.
        val patientId = component.accountManagerProvider.get().accountUpdates().blockingGet().get().patientId!!
        // The push is delivered before the dashboard opens, so the badge must come from stored
        // state.
        deliverPush(app, "type" to "challenges", "recipient" to """{"id":$patientId,"type":"patient"}""")
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        val tab = R.id.patientMivemexCareChallenges

        // Waits until the badge is visible and the tab's view exists, because the click below
        // needs that view.
        AppStart.idleUntil { activity.bottomNav.getBadge(tab)?.isVisible == true && activity.findViewById<View>(tab) != null }
        // 0xFFD32F2F is a Long literal above Int.MAX_VALUE, so toInt() wraps it to -2937041, the
        // Int form of that opaque colour.
        assertEquals(0xFFD32F2F.toInt(), activity.bottomNav.getBadge(tab)!!.backgroundColor)
        activity.requireViewById<View>(tab).performClick()
        // Opening the tab removes the badge; getBadge returns null, not just a hidden badge.
        AppStart.idleUntil { activity.bottomNav.getBadge(tab) == null }
        // The view model's flag must be cleared as well as the badge.
        assertFalse(activity.viewModel.uiState.value.hasChallengeUpdates)
        controller.pause().stop().destroy()
    }
}
