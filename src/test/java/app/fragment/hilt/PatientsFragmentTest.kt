package app.fragment.hilt

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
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
import stubs.server.StubServer

/**
 * The professional dashboard's patients page: the remote mediator stores the server's patients,
 * the page lists them from the store, and a tap opens the patient.
 */
@RunWith(RobolectricTestRunner::class)
class PatientsFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Signs Rui in against the stand-in server at [baseUrl] and opens his dashboard's patients page. */
    private fun openPatientsPage(baseUrl: String): ProfessionalDashboardActivity {
        System.setProperty(StubServer.BASE_URL_PROPERTY, baseUrl)
        AppStart.installServices(app)
        AppStart.installProviders(app)
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")
        val activity = Robolectric.buildActivity(ProfessionalDashboardActivity::class.java).setup().get()
        activity.onPageRequested(1)
        return activity
    }

    private fun shown(activity: ProfessionalDashboardActivity): List<TextView> {
        val list = activity.supportFragmentManager.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.patients_list)
            ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    /** The search waits a moment before it pages (the looper's clock moves on); the mediator loads on background threads. */
    private fun waitFor(activity: ProfessionalDashboardActivity, done: (List<String>) -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done(shown(activity).map { it.text.toString() }) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun theServersPatientsAreStoredListedAndOpened() {
        val activity = openPatientsPage(StubServer.start())
        waitFor(activity) { it.size >= 3 }

        assertEquals(listOf("Ana Sousa", "Joao Lima", "Lia Costa"), shown(activity).map { it.text.toString() })
        assertEquals(3L, app.session.patientDao.count())

        shown(activity)[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("co.torravel.mivemex.patient.view.PatientActivity", opened.component!!.className)
        assertEquals(2L, opened.getLongExtra("patient_activity.extra_patient_id", 0))
    }

    @Test
    fun aNewSearchWithinFifteenMinutesFetchesTheServersMatches() {
        val server = StubServer.startServer(0)
        val activity = openPatientsPage(server.baseUrl())
        waitFor(activity) { it.size >= 3 }
        assertEquals(3L, app.session.patientDao.count())

        // Marta Reis becomes the professional's patient on the server; a search for "a" moments later finds her too.
        val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(server)
        (store.javaClass.getDeclaredMethod("get", String::class.java, Long::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(store, "patients", 3L) as JsonObject).addProperty("professional_id", 1)
        (activity.supportFragmentManager.findFragmentByTag("f1") as PatientsFragment).viewModel.search("a")
        waitFor(activity) { "Marta Reis" in it }

        assertEquals(listOf("Ana Sousa", "Joao Lima", "Marta Reis", "Lia Costa"), shown(activity).map { it.text.toString() }.take(4))
    }
}
