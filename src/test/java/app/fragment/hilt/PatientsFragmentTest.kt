package app.fragment.hilt

import co.torravel.mivemex.AppStart
import android.os.Looper
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The professional dashboard's patients page lists the professional's patients from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PatientsFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theProfessionalsPatientsAreFetchedStoredAndListed() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        FirebaseApp.initializeApp(app)
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The page as the dashboard's pager builds it.
        val fragment = ProfessionalDashboardActivity.DashboardPagerAdapter(activity.supportFragmentManager, activity.lifecycle).createFragment(1)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<ListView>(R.id.patients_list)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("Ana Sousa", "Joao Lima"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        assertEquals(2L, app.session.patientDao.count())
    }
}
