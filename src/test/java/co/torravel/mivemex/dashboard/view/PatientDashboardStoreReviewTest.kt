package co.torravel.mivemex.dashboard.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.message.model.Message
import appointment.Appointment
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.AppointmentStatus
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.enums.SchedulingStatus
import co.torravel.mivemex.enums.SenderType
import java.util.Date
import measurement.Measurement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The store review's news banner on Ana's dashboard (CanReviewAppUseCase's rule). */
@RunWith(RobolectricTestRunner::class)
class PatientDashboardStoreReviewTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The news widget's text views, each a banner's title (and, below the first, its description). */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun afterAFinishedAppointmentTwoOfHerActivitiesAskForAStoreReviewOnce() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val component = app.generatedComponent() as AppComponent
        // Her professional's review is not open (it would take the review banner's place); an appointment ended
        // yesterday, and a weight that she measured herself.
        val ana = component.patientDataSourceProvider.get().requirePatient().blockingGet()
        ana.canReviewProfessional = false
        app.session.patientDao.update(ana)
        val yesterday = System.currentTimeMillis() - 86_400_000L
        app.session.appointmentDao.insert(Appointment().apply {
            recordId = 1; beginDate = Date(yesterday - 3_600_000L); endDate = Date(yesterday)
            status = AppointmentStatus.COMPLETED; schedulingStatus = SchedulingStatus.CONFIRMED
        })
        app.session.measurementDao.insert(Measurement(70f, MeasurementType.WEIGHT, Date(yesterday)))
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        val photo = app.getString(R.string.add_profile_photo)
        val review = app.getString(R.string.your_feedback_makes_a_difference)
        fun banner() = list.texts().firstOrNull { it.text.startsWith(review) }

        // One activity is not enough; a message that she sent (in her conversation) makes two.
        AppStart.idleUntil { list.texts().any { it.text.contains(photo) } }
        assertNull(banner())
        app.session.messageDao.insert(Message("Thank you!", SenderType.PATIENT).apply { activityKey = "1" })
        activity.viewModel.reloadContent()
        AppStart.idleUntil { banner() != null }
        banner()!!.performClick()

        // The store app opens on the app's page, and the prompt's time is stored: the next load offers it no more.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("com.android.vending", opened.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=co.torravel.mivemex", opened.dataString)
        AppStart.idleUntil { component.createPreferenceStore().getLong("key_last_app_review_timestamp", -1L) != -1L }
        activity.viewModel.reloadContent()
        AppStart.idleUntil(5_000) { banner() == null }
        assertNull(banner())
        controller.pause().stop().destroy()
    }
}
