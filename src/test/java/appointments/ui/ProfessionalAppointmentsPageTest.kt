package appointments.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.databinding.RefreshListBindingImpl
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.android.material.tabs.TabLayout
import stubs.server.StubServer

/**
 * The professional dashboard's appointments page: the professional's appointments from the
 * stand-in server, each once, upcoming ones first and the previous ones behind the filter.
 */
@RunWith(RobolectricTestRunner::class)
class ProfessionalAppointmentsPageTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The patients of the page's appointment rows, in order. */
    private fun names(activity: ProfessionalDashboardActivity): List<String> =
        (activity.supportFragmentManager.findFragmentByTag("f2") as AppointmentsFragment?)?.adapter?.snapshot()?.items
            ?.filterIsInstance<ListItem.AppointmentItem>()?.map { it.appointment.patient.name } ?: emptyList()

    /** The patients of the page's appointment rows, in order, once the page has settled. */
    private fun settle(activity: ProfessionalDashboardActivity, expected: List<String>): List<String> {
        var names: List<String> = emptyList()
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            names = names(activity)
            if (names == expected) break
        }
        return names
    }

    /** The page's rows after [millis] more of the app's own time (its mediators' loads and invalidations run). */
    private fun after(activity: ProfessionalDashboardActivity, millis: Long): List<String> {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return names(activity)
    }

    @Test
    fun theAppointmentsTabKeepsItsRowsAfterTheMediatorsPagesAndThroughAPullToRefresh() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")
        val activity = Robolectric.buildActivity(ProfessionalDashboardActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(2)!!.view.performClick()

        val rows = listOf("Ana Sousa", "Joao Lima")
        assertEquals(rows, settle(activity, rows))
        // The mediators' pages and the sources they invalidate come and go: the rows stay.
        assertEquals(rows, after(activity, 5_000))

        val page = activity.supportFragmentManager.findFragmentByTag("f2") as AppointmentsFragment
        (page.binding as RefreshListBindingImpl).onRefresh()
        assertEquals(rows, after(activity, 5_000))
    }

    @Test
    fun theProfessionalsAppointmentsAreListedOnceEach() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")
        val activity = Robolectric.buildActivity(ProfessionalDashboardActivity::class.java).setup().get()
        activity.onPageRequested(2)

        // Upcoming: Ana in 31 days, Joao in 32 (the stand-in server's appointments 2 and 3).
        assertEquals(listOf("Ana Sousa", "Joao Lima"), settle(activity, listOf("Ana Sousa", "Joao Lima")))

        val page = activity.supportFragmentManager.findFragmentByTag("f2")!!.requireView()
        views(page).first { it is Button && it.text.toString() == "Previous" }.performClick()
        // Previous: Ana's appointment of 25 days ago, which has ended.
        assertEquals(listOf("Ana Sousa"), settle(activity, listOf("Ana Sousa")))
    }
}
