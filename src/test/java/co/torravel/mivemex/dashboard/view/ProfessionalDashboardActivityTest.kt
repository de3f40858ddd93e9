package co.torravel.mivemex.dashboard.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The professional's dashboard after sign-in: the drawer's header and its pages, as the app injects them. */
@RunWith(RobolectricTestRunner::class)
class ProfessionalDashboardActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Runs the main looper until [shown] holds (the loads run on background threads); [clock] also
     * moves the looper's clock on, for the conversations' filter, which waits before it loads.
     */
    private fun await(what: String, clock: Boolean = false, shown: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!shown() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            if (clock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) else shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(what, shown())
    }

    @Test
    fun theDrawerShowsTheProfessionalAndEachPageItsContent() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")

        val activity = Robolectric.buildActivity(ProfessionalDashboardActivity::class.java).setup().get()

        await("the drawer's header names the professional") { "Rui Matos" in texts(activity.menu.navigation.view) }
        // The conversations and patients pages as the pager shows them.
        val pages = listOf("Meal plan questions", "Ana Sousa")
        pages.forEachIndexed { page, expected ->
            activity.onPageRequested(page)
            await("page $page shows $expected: " + activity.supportFragmentManager.fragments.map { it.javaClass.simpleName + (it.view?.let { v -> texts(v) }) }, clock = true) {
                val fragment = activity.supportFragmentManager.findFragmentByTag("f$page")
                fragment?.view != null && texts(fragment.requireView()).any { expected in it }
            }
        }
    }
}
