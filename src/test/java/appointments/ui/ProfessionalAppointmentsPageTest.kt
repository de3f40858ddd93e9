package appointments.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    /** The patients of the page's appointment rows, in order, once the page has settled. */
    private fun settle(activity: ProfessionalDashboardActivity, expected: List<String>): List<String> {
        var names: List<String> = emptyList()
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val page = activity.supportFragmentManager.findFragmentByTag("f2") as AppointmentsFragment? ?: continue
            names = page.adapter.snapshot().items.filterIsInstance<ListItem.AppointmentItem>().map { it.appointment.patient.name }
            if (names == expected) break
        }
        return names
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
