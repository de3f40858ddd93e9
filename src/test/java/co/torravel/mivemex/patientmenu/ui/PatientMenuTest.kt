package co.torravel.mivemex.patientmenu.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.measurement.view.MeasurementsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The patient menu, opened from the dashboard after Ana's sign-in. */
@RunWith(RobolectricTestRunner::class)
class PatientMenuTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun PatientDashboardActivity.menuView(): View? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment?.takeIf { it is PatientMenuFragment }?.view

    /** The rows of the menu's list, by their title. */
    private fun PatientDashboardActivity.menuRows(): Map<String, View> {
        val list = menuView()?.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyMap()
        return (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { row ->
            (row.findViewById<TextView>(R.id.title) ?: row.findViewById(R.id.label))?.let { it.text.toString() to row }
        }.toMap()
    }

    @Test
    fun theBottomNavigationOpensHerMenuAndMeasurementsOpensItsScreen() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        // The bottom navigation's menu item, once the dashboard's state has chosen its tabs.
        AppStart.idleUntil { activity.bottomNav.isShown && activity.bottomNav.menu.findItem(R.id.patientMenuFragment) != null }
        activity.requireViewById<View>(R.id.patientMenuFragment).performClick()

        val water = app.getString(R.string.patient_menu_entry_water_intake)
        val measurements = app.getString(R.string.patient_menu_entry_measurements)
        val shopping = app.getString(R.string.patient_menu_entry_shopping_lists)
        AppStart.idleUntil { activity.menuRows().keys.containsAll(listOf(water, measurements, shopping)) }
        // Her stored features, each with its own title (the list lays out its first rows only).
        assertTrue(activity.menuRows().keys.toString(), activity.menuRows().keys.containsAll(listOf(water, measurements, shopping)))

        activity.menuRows().getValue(measurements).performClick()
        AppStart.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MeasurementsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        controller.pause().stop().destroy()
    }
}
