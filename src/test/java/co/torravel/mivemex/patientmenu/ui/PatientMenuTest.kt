/*
 * Drives the patient menu inside PatientDashboardActivity under Robolectric. Each test signs a
 * patient in, builds the dashboard, and reaches PatientMenuFragment either by navigating to it or
 * by tapping the bottom bar. It then waits with AppStart.idleUntil for the list, taps an entry and
 * checks where that leads. The menu is read in two ways: menuRows takes the RecyclerView's
 * laid-out children, which covers only the rows on screen, while menuTitles takes the
 * ListAdapter's currentList, which covers every entry. Each test takes its controller through
 * pause, stop and destroy. The log-out test also checks the account, the shared preferences and
 * the sign-in shown on a fresh launch.
 */
package co.torravel.mivemex.patientmenu.ui

import account.MivemexAccountManager
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.support.asString
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.MivemexActivity
import co.torravel.mivemex.SignInScreen
import app.ui.ComposeNodes
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.measurement.view.MeasurementsActivity
import co.torravel.mivemex.preference.ui.GalbeTorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

/** The patient menu, opened from the dashboard after a patient's sign-in. */
@RunWith(RobolectricTestRunner::class)
class PatientMenuTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Returns null while the nav host's primary fragment is some other destination; the nav host
     * fragment itself must exist, or the !! throws.
     */
    private fun PatientDashboardActivity.menuView(): View? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment?.takeIf { it is PatientMenuFragment }?.view

    /** The rows of the menu's list, by their title. */
    private fun PatientDashboardActivity.menuRows(): Map<String, View> {
        // With no menu on screen yet, the empty map lets idleUntil conditions keep polling instead
        // of throwing.
        val list = menuView()?.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyMap()
        // Only children the RecyclerView has laid out are seen. Each row is keyed by the text of
        // R.id.title, or of R.id.label when it has no title view, and rows with neither are
        // dropped. Of two rows with the same text, toMap keeps the later one.
        return (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { row ->
            (row.findViewById<TextView>(R.id.title) ?: row.findViewById(R.id.label))?.let { it.text.toString() to row }
        }.toMap()
    }

    /** The titles of all the menu's entries (the adapter's list, laid out or not). */
    private fun PatientDashboardActivity.menuTitles(): List<String> {
        // Returns an empty list when the menu is not showing, for the same polling reason as
        // menuRows.
        val list = menuView()?.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
        // The cast assumes the list's adapter is a ListAdapter; its currentList holds every
        // entry's state, laid out or not.
        return (list.adapter as ListAdapter<*, *>).currentList.mapNotNull {
            // Only Default and Category entries give a title, each resolved through asString.
            // Other entry types are skipped, so an index in this list need not match an adapter
            // position.
            when (it) {
                is PatientMenuUiState.PatientMenuEntryUiState.Default -> asString(app, it.title)
                is PatientMenuUiState.PatientMenuEntryUiState.Category -> asString(app, it.title)
                else -> null
            }
        }
    }

    @Test
    fun withHerProfessionalStoredTheMenuShowsHimInsteadOfTheSearch() {
        // Done before the dashboard is built, so the professional is already stored when the menu
        // first loads.
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        activity.navController.navigate(R.id.patientMenuFragment)

        val practitioner = app.getString(R.string.patient_menu_entry_category_practitioner)
        val conversations = app.getString(R.string.patient_menu_entry_conversations)
        // The titles are read only once the practitioner category's title is in the adapter's
        // list.
        AppStart.idleUntil { activity.menuTitles().contains(practitioner) }
        val titles = activity.menuTitles()
        // The section, her professional (by name), the conversations with him; no search for one.
        assertEquals(titles.toString(), conversations, titles[titles.indexOf(practitioner) + 2])
        // The whole titles list is the assertion message, so a failure shows the menu as it was.
        assertTrue(titles.toString(), app.getString(R.string.patient_menu_entry_find_practitioner) !in titles)
        // The dashboard is ended here so it does not keep running into later tests.
        controller.pause().stop().destroy()
    }

    @Test
    fun theBottomNavigationOpensHerMenuAndMeasurementsOpensItsScreen() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        // The bottom navigation's menu item, once the dashboard's state has chosen its tabs.
        AppStart.idleUntil { activity.bottomNav.isShown && activity.bottomNav.menu.findItem(R.id.patientMenuFragment) != null }
        // R.id.patientMenuFragment serves both as the navigation destination and as the bottom bar
        // item's view id; clicking that view switches tabs as a tap would.
        activity.requireViewById<View>(R.id.patientMenuFragment).performClick()

        val water = app.getString(R.string.patient_menu_entry_water_intake)
        val measurements = app.getString(R.string.patient_menu_entry_measurements)
        val shopping = app.getString(R.string.patient_menu_entry_shopping_lists)
        // Polls menuRows rather than menuTitles, because the click below needs a laid-out row
        // view.
        AppStart.idleUntil { activity.menuRows().keys.containsAll(listOf(water, measurements, shopping)) }
        // Her stored features, each with its own title (the list lays out its first rows only).
        assertTrue(activity.menuRows().keys.toString(), activity.menuRows().keys.containsAll(listOf(water, measurements, shopping)))

        // getValue would throw on a missing row, which the wait above rules out.
        activity.menuRows().getValue(measurements).performClick()
        // peekNextStartedActivity leaves the intent queued for nextStartedActivity below to take.
        AppStart.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MeasurementsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        controller.pause().stop().destroy()
    }

    @Test
    fun herSettingsEntryOpensThePreferences() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        activity.navController.navigate(R.id.patientMenuFragment)

        val settings = app.getString(R.string.drawer_option_settings)
        AppStart.idleUntil { activity.menuTitles().contains(settings) }
        val list = activity.menuView()!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The entry's own tap, as its row calls it (the list lays out its first rows only).
        (list.adapter as ListAdapter<*, *>).currentList.filterIsInstance<PatientMenuUiState.PatientMenuEntryUiState.Default>()
            .first { asString(app, it.title) == settings }.onClick()
        // The nav host fragment, whose primary child shows which destination is live.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // The destination is checked only once the host's primary fragment is a resumed
        // GalbeTorFragment.
        AppStart.idleUntil { (host.childFragmentManager.primaryNavigationFragment as? GalbeTorFragment)?.isResumed == true }
        assertEquals(R.id.galbeTorFragment, activity.navController.currentDestination?.id)
        controller.pause().stop().destroy()
    }

    @Test
    fun herSynchronizeEntrySyncsAllHerDataAndStopsItsSpinner() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        activity.navController.navigate(R.id.patientMenuFragment)

        val sync = app.getString(R.string.drawer_option_sync)
        AppStart.idleUntil { activity.menuTitles().contains(sync) }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // The fragment's view model is taken straight from the nav host, so the test can watch
        // uiState and reach the sync preferences.
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as PatientMenuFragment).viewModel
        // A local function, so each call reads the current uiState value; an entry held from
        // earlier would keep its old loading flag.
        fun entry() = viewModel.uiState.value.menuItems.filterIsInstance<PatientMenuUiState.PatientMenuEntryUiState.Default.ResourceIcon>()
            .first { asString(app, it.title) == sync }
        // -1 is written as the last sync time, and -1 is also the default of the later check, so
        // only a sync that has really run can make that check pass; commit writes it
        // synchronously.
        viewModel.syncPatientData.syncPreferences.edit().also { it.putLong("last_sync_time_in_utc", -1L) }.commit()
        entry().onClick()
        // Read right after the tap, before any idling, so the spinner is seen before the sync
        // ends.
        assertTrue(entry().loading)

        // The full sync ran (its stored time), then the spinner stops and the menu is marked refreshed.
        AppStart.idleUntil { viewModel.uiState.value.refreshedAt != null }
        assertTrue(viewModel.syncPatientData.syncPreferences.getLong("last_sync_time_in_utc", -1L) != -1L)
        assertFalse(entry().loading)
        controller.pause().stop().destroy()
    }

    /** The sign-in screen shows in the activity of [controller] (MivemexActivity): its "Sign in" button, once the splash has gone. */
    private fun showsTheSignIn(controller: ActivityController<out Activity>): Boolean {
        val signIn = app.getString(R.string.membership_subscribe)
        AppStart.idleUntil { ComposeNodes.texts(controller.get()).contains(signIn) }
        // Checked once more after the wait and returned, so the caller's assertion decides the
        // outcome.
        val shown = ComposeNodes.texts(controller.get()).contains(signIn)
        // Ended: the screen's animations would run on into later tests.
        controller.pause().stop().destroy()
        return shown
    }

    @Test
    fun logOutFromHisMenuRemovesHisAccountClearsHisDataAndShowsTheSignInAlsoOnTheNextStart() {
        // Services and providers are installed by hand here, because this test signs in through
        // SignInScreen rather than AppStart.startAsPatient.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        // The value returned by the sign-in is the intent the dashboard is built with below.
        val dashboard = SignInScreen.signIn(app, "joao.patient@example.test", "Patient-pass-2")
        // Frames come only as the clock moves, as in the sign-in (which unpauses them at its end; Robolectric resets this after
        // the test): the sign-in screens' animations run for ever, and unpaused, each frame asks for the next at once.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java, dashboard).setup()
        val activity = controller.get()
        // Waits for the bottom bar to show with its menu item before clicking it, as the other
        // bottom-bar test does.
        AppStart.idleUntil { activity.bottomNav.isShown && activity.bottomNav.menu.findItem(R.id.patientMenuFragment) != null }
        activity.requireViewById<View>(R.id.patientMenuFragment).performClick()
        // A marker in the app's shared preferences, so that its removal proves the log-out cleared
        // them; commit writes it at once.
        val preferences = app.getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE)
        preferences.edit().putBoolean("signed_in_probe", true).commit()

        // "Log out" is the menu's last entry: scrolled to, then tapped.
        val logOut = app.getString(R.string.drawer_option_logout)
        AppStart.idleUntil { activity.menuTitles().contains(logOut) }
        // Scrolls to a position equal to the count of titled entries, which brings the list's last
        // rows into layout.
        activity.menuView()!!.findViewById<RecyclerView>(R.id.recycler_view)!!.scrollToPosition(activity.menuTitles().size)
        AppStart.idleUntil { activity.menuRows().containsKey(logOut) }
        activity.menuRows().getValue(logOut).performClick()

        // Waits for both the started activity and the emptied preferences before any assertion.
        AppStart.idleUntil { shadowOf(activity).peekNextStartedActivity() != null && preferences.all.isEmpty() }
        // No account of the app's type is left in Android's AccountManager, and the app's own
        // account manager loads none.
        assertEquals(0, AccountManager.get(app).getAccountsByType("co.torravel.mivemex.account").size)
        assertNull(MivemexAccountManager.getInstance(app).loadAccount())
        assertEquals(emptyMap<String, Any?>(), preferences.all)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MivemexActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
        // The dashboard is ended before the sign-in activity is built from the intent it started.
        controller.pause().stop().destroy()
        // The intent the dashboard started is built as a new MivemexActivity to check that it
        // shows the sign-in.
        assertTrue(showsTheSignIn(Robolectric.buildActivity(MivemexActivity::class.java, next).setup()))

        // The app started again from its launcher (which may route to the sign-in activity).
        var launched = SignInScreen.launchController(app)
        // When the launcher opens another activity, the intent that activity starts is taken and a
        // MivemexActivity is built from it.
        if (launched.get() !is MivemexActivity) {
            AppStart.idleUntil { shadowOf(launched.get()).peekNextStartedActivity() != null }
            launched = Robolectric.buildActivity(MivemexActivity::class.java, shadowOf(launched.get()).nextStartedActivity).setup()
        }
        // The second check of the sign-in, this time on a cold launch after the log-out.
        assertTrue(showsTheSignIn(launched))
    }
}
