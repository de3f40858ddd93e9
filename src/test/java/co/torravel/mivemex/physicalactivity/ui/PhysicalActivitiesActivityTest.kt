/*
 * Tests the physical activities screen, built by Robolectric after AppStart.startAsPatient. The
 * tests read its RecyclerView rows after a forced layout, along with the state of its
 * PhysicalActivityViewModel. They cover the week's synced logs and figures, a row opening the
 * record screen, the menu entry opening the screen, week navigation and its upper bound, deletion
 * through a row's popup menu, the add action and the permission request of the connect button. One
 * test opens the screen from a like notification, checks the week it selects, and checks that back
 * returns to the dashboard. open() signs in and starts the screen by class name, and
 * showWeekOfTheSeededLog steps back a week when needed and waits until rows exist.
 */
package co.torravel.mivemex.physicalactivity.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.support.asString
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState
import androidx.test.core.app.ApplicationProvider
import app.lambdas.LocalDateUtils
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** Ana's physical activities by week: the week's logs from the server, the weeks before, and the record form. */
@RunWith(RobolectricTestRunner::class)
class PhysicalActivitiesActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The screen as the patient menu starts it (by its class name). */
    private fun open(): PhysicalActivitiesActivity {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // setup() takes the activity through create, start and resume before it is returned.
        val intent = Intent().setClassName(app, "co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity")
        return Robolectric.buildActivity(PhysicalActivitiesActivity::class.java, intent).setup().get()
    }

    /** The stand-in's walking log lies two days before today: in this week or, early in a week, in the one before. */
    private fun showWeekOfTheSeededLog(screen: PhysicalActivitiesActivity) {
        // Example, for weeks that start on Monday: on a Tuesday, today minus two days is the
        // Sunday before, so previous is tapped once; on a Thursday the log falls on Tuesday of
        // this week and no tap is made.
        if (LocalDate.now().minusDays(2).isBefore(LocalDateUtils.startOfWeek(LocalDate.now()))) {
            screen.binding.topNav.findViewById<View>(co.torravel.mivemex.common.ui.R.id.view_mivemex_app_bar_previous)!!.performClick()
        }
        // Rows appear only once the logs have loaded, so callers can take rows(screen).single()
        // after this.
        AppStart.idleUntil { rows(screen).isNotEmpty() }
    }

    @Test
    fun theWeekShowsTheLogsSyncedFromTheServerAndARowOpensItsRecord() {
        val screen = open()
        showWeekOfTheSeededLog(screen)
        // single() fails if the week shows no log or more than one.
        val row = rows(screen).single()
        assertEquals("Walking", row.findViewById<TextView>(R.id.item_physical_activity_log_name)!!.text.toString())
        assertEquals("40 minutes", row.findViewById<TextView>(R.id.item_physical_activity_log_minutes)!!.text.toString())
        // The title is hidden while the week has logs; deletingALogTakesItOffTheWeek checks that
        // it shows again when the week is empty.
        assertEquals(View.GONE, screen.binding.title.visibility)
        // The week's figures: one day with activities, marked on its day of the week's seven; the goal synced from the
        // server counts its walking choice (5 times a week), the one walked this week, over its last one (yoga, twice).
        AppStart.idleUntil { (screen.physicalActivityViewModel.uiState.value.physicalActivityWidgetsDataUiState?.numberOfGoalsThisWeeks ?: 0) > 0 }
        val figures = screen.physicalActivityViewModel.uiState.value.physicalActivityWidgetsDataUiState!!
        assertEquals(5, figures.numberOfGoalsThisWeeks)
        assertEquals(1, figures.daysWithPhysicalActivities)
        // One item per day of the week, so single { hasLogs } finds the log's day among the seven.
        assertEquals(7, figures.workoutStreaks.size)
        assertEquals(LocalDate.now().minusDays(2), figures.workoutStreaks.single { it.hasLogs }.date)

        row.findViewById<View>(R.id.item_physical_activity_log_container)!!.performClick()
        // nextStartedActivity takes the started intent off the screen shadow's queue.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(PhysicalActivityRecordActivity::class.java.name, opened.component!!.className)
        // A missing extra reads as -1 and so cannot match the id of the listed log.
        assertEquals(screen.physicalActivityViewModel.uiState.value.physicalActivityLogListUiState.single().id,
            opened.getLongExtra("param_from_log_id", -1))
    }

    @Test
    fun thePatientMenusEntryOpensTheWeek() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val dashboard = controller.get()
        dashboard.navController.navigate(R.id.patientMenuFragment)
        val title = app.getString(R.string.patient_menu_entry_physical_activity)
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // Null until the menu list holds a Default entry with the physical activity title; orEmpty
        // keeps a missing view or list from throwing.
        fun entry() = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            ?.let { (it.adapter as ListAdapter<*, *>).currentList }.orEmpty()
            .filterIsInstance<PatientMenuUiState.PatientMenuEntryUiState.Default>().firstOrNull { asString(app, it.title) == title }
        AppStart.idleUntil { entry() != null }
        // The entry's onClick is called directly, as its row would call it.
        entry()!!.onClick()
        AppStart.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(PhysicalActivitiesActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        controller.pause().stop().destroy()
    }

    @Test
    fun aLikeNotificationOpensTheWeekOfTheLikedLog() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // A week back, so the selected week can only have come from the notification's date, not
        // from today.
        val liked = LocalDate.now().minusWeeks(1)
        // The extras that HandleLikeOnPhysicalActivityLogWorker's notification carries.
        val intent = Intent(app, PhysicalActivitiesActivity::class.java)
            .putExtra("param_from_notification_click", true)
            .putExtra("param_notification_date", LocalDateUtils.toEpochMillis(liked))
            .putExtra("param_label", "liked_physical_activity")
            .putExtra("param_int_value", 2)
            .putExtra("param_source", "patient_like_on_patient_activity")
        val screen = Robolectric.buildActivity(PhysicalActivitiesActivity::class.java, intent).setup().get()
        // The selected range runs from startOfWeek to endOfWeek of the liked date.
        assertEquals(LocalDateUtils.startOfWeek(liked), screen.physicalActivityViewModel.selectedDateState.value.start)
        assertEquals(LocalDateUtils.endOfWeek(liked), screen.physicalActivityViewModel.selectedDateState.value.end)

        // Opened alone from the notification, back goes to the dashboard rather than out of the app.
        shadowOf(screen).setIsTaskRoot(true)
        // Back goes through the dispatcher, so the screen's registered callback decides what
        // happens.
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        assertEquals(PatientDashboardActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun connectingGoogleFitAsksForActivityRecognitionFirst() {
        val screen = open()
        screen.binding.button.performClick()
        // Sign-in waits for the permission (Android 10 and later); the patient has not granted it yet.
        AppStart.idleUntil { shadowOf(screen).lastRequestedPermission != null }
        // Exactly one permission is requested.
        assertEquals(listOf("android.permission.ACTIVITY_RECOGNITION"), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun addOpensTheActivitySearch() {
        val screen = open()
        // clickMenuItem returns false when the options menu has no add item.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.add))
        assertEquals(SearchPhysicalActivityActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theWeekMovesBackAndForwardButNotPastTheCurrentWeek() {
        val screen = open()
        val model = screen.physicalActivityViewModel
        // The starting range is the current week, as the UI state reports it.
        val thisWeek = model.uiState.value.weekRange
        // Next from the current week leaves the selection unchanged: the upper bound.
        model.onNextWeek()
        assertEquals(thisWeek, model.selectedDateState.value)
        model.onPreviousWeek()
        assertEquals(thisWeek.start.minusWeeks(1), model.selectedDateState.value.start)
        // The next button is checked only once the UI's weekRange matches the selection.
        AppStart.idleUntil { model.uiState.value.weekRange.start == thisWeek.start.minusWeeks(1) }
        // From a past week, next is enabled.
        assertTrue(screen.binding.topNav.findViewById<View>(co.torravel.mivemex.common.ui.R.id.view_mivemex_app_bar_next)!!.isEnabled)
        model.onNextWeek()
        assertEquals(thisWeek, model.selectedDateState.value)
        AppStart.idleUntil { model.uiState.value.weekRange == thisWeek }
        // Back on the current week, next is disabled again.
        assertFalse(screen.binding.topNav.findViewById<View>(co.torravel.mivemex.common.ui.R.id.view_mivemex_app_bar_next)!!.isEnabled)
    }

    @Test
    fun deletingALogTakesItOffTheWeek() {
        val screen = open()
        showWeekOfTheSeededLog(screen)
        // The row's action view opens a PopupMenu; Robolectric's latest popup is taken and its
        // delete item is fired through its listener.
        rows(screen).single().findViewById<View>(R.id.item_physical_activity_log_action)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete))
        AppStart.idleUntil { rows(screen).isEmpty() }
        // Both the laid-out rows and the adapter's list must be empty.
        assertTrue(screen.adapter.currentList.isEmpty())
        assertEquals(View.VISIBLE, screen.binding.title.visibility)
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 pixels, so it creates child views
     * without a window; only children that fit that size are returned.
     */
    private fun rows(screen: PhysicalActivitiesActivity): List<View> {
        val list: RecyclerView = screen.binding.list
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
