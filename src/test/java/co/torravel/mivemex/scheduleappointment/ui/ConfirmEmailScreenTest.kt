package co.torravel.mivemex.scheduleappointment.ui

import android.app.Activity
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.ScheduleAppointmentConfirmationDirections
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.scheduleappointment.ui.BookingSheets.choose
import co.torravel.mivemex.scheduleappointment.ui.BookingSheets.settle
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import scheduleappointment.Booking

/**
 * Booking by a patient whose stored account says the email is not confirmed: the request is sent
 * and waits on the confirm-email screen, which asks to confirm the email and counts down.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ConfirmEmailScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aPatientWithoutAConfirmedEmailIsAskedToConfirmIt() {
        Booking.start(app)
        Booking.profileSeen(app)
        val patients = (app.generatedComponent() as AppComponent).patientDataSourceProvider.get()
        patients.savePatient(patients.requirePatient().blockingGet().apply { emailConfirmed = false }).blockingAwait()
        val slot = Booking.freeSlot(app)
        val millis = slot.dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val slotArguments = ScheduleAppointmentConfirmationDirections(1, slot.workplaceId, slot.durationInMinutes, millis).arguments
        val host = NavHostFragment.create(R.xml.nav_schedule_appointment, slotArguments)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        AppStart.idleUntil { settle(activity); "Rui Matos" in ComposeNodes.texts(activity) }
        choose(activity, "Choose a reason", "Vegetarian diet")
        choose(activity, "Choose a language", "English")
        assertTrue(ComposeNodes.click(activity, "Send request"))

        // The request waits: the screen asks to confirm the account's email, and counts down.
        val waiting = listOf(app.getString(R.string.confirm_your_email_title), app.getString(R.string.appointment_send_code_again))
        AppStart.idleUntil {
            settle(activity)
            ComposeNodes.texts(activity).let { texts -> texts.containsAll(waiting) && texts.any { Regex("1[45]:\\d\\d").matches(it) } }
        }
        assertTrue(ComposeNodes.texts(activity).containsAll(waiting))
        assertTrue(ComposeNodes.texts(activity).any { Regex("1[45]:\\d\\d").matches(it) })
        assertEquals(slot.dateTime, Booking.stored(app)!!.welraNorEntity.date)
    }
}
