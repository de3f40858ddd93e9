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

    @Test
    fun theServersPatientsAreStoredListedAndOpened() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")
        val activity = Robolectric.buildActivity(ProfessionalDashboardActivity::class.java).setup().get()
        activity.onPageRequested(1)

        fun shown(): List<TextView> {
            val list = activity.supportFragmentManager.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.patients_list)
                ?: return emptyList()
            return (0 until list.childCount).map { list.getChildAt(it) as TextView }
        }
        // The search waits a moment before it pages (the looper's clock moves on); the mediator loads on background threads.
        val deadline = System.currentTimeMillis() + 60_000
        while (shown().size < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        assertEquals(listOf("Ana Sousa", "Joao Lima", "Lia Costa"), shown().map { it.text.toString() })
        assertEquals(3L, app.session.patientDao.count())

        shown()[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("co.torravel.mivemex.patient.view.PatientActivity", opened.component!!.className)
        assertEquals(2L, opened.getLongExtra("patient_activity.extra_patient_id", 0))
    }

    @Test
    fun aNewSearchWithinFifteenMinutesFetchesTheServersMatches() {
        val server = StubServer.startServer(0)
        System.setProperty(StubServer.BASE_URL_PROPERTY, server.baseUrl())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")
        val activity = Robolectric.buildActivity(ProfessionalDashboardActivity::class.java).setup().get()
        activity.onPageRequested(1)
        val fragment = { activity.supportFragmentManager.findFragmentByTag("f1") as PatientsFragment? }
        fun shown(): List<String> {
            val list = fragment()?.view?.findViewById<RecyclerView>(R.id.patients_list) ?: return emptyList()
            return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        }
        fun waitFor(done: (List<String>) -> Boolean) {
            val deadline = System.currentTimeMillis() + 30_000
            while (!done(shown()) && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }
        waitFor { it.size >= 3 }
        assertEquals(3L, app.session.patientDao.count())

        // Marta Reis becomes the professional's patient on the server; a search for "a" moments later finds her too.
        val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(server)
        (store.javaClass.getDeclaredMethod("get", String::class.java, Long::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(store, "patients", 3L) as JsonObject).addProperty("professional_id", 1)
        fragment()!!.viewModel.search("a")
        waitFor { "Marta Reis" in it }

        assertEquals(listOf("Ana Sousa", "Joao Lima", "Marta Reis", "Lia Costa"), shown().take(4))
    }
}
