package co.torravel.mivemex.scheduleappointment.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.ScheduleAppointmentConfirmationDirections
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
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

/** The booking fragment, opened in the patient's dashboard with the slot the dashboard hands it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ScheduleAppointmentFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Signs the patient in and opens the booking in her dashboard with a free slot; gives the dashboard and the booking's host. */
    private fun openBooking(): Pair<PatientDashboardActivity, NavHostFragment> {
        Booking.start(app)
        val slot = Booking.freeSlot(app)
        val millis = slot.dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val slotArguments = ScheduleAppointmentConfirmationDirections(1, slot.workplaceId, slot.durationInMinutes, millis).arguments
        val host = NavHostFragment.create(R.xml.nav_schedule_appointment, slotArguments)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        return activity to host
    }

    @Test
    fun theSlotTheDashboardHandsOnIsTheOneToConfirm() {
        val (activity, host) = openBooking()
        assertTrue(host.childFragmentManager.fragments.single() is ScheduleAppointmentFragment)

        // The professional's name, the reason and language fields and the send button, once the confirmation has loaded.
        val shown = listOf("Rui Matos", app.getString(R.string.schedule_appointment_reason_placeholder),
            app.getString(R.string.schedule_appointment_language_placeholder), app.getString(R.string.schedule_appointment_confirmation_button_text))
        AppStart.idleUntil { ComposeNodes.layOut(activity); ComposeNodes.texts(activity).containsAll(shown) }
        assertTrue(ComposeNodes.texts(activity).toString(), ComposeNodes.texts(activity).containsAll(shown))
    }

    @Test
    fun aReasonPickedInTheReasonSheetClosesItAndFillsTheField() {
        val (activity, _) = openBooking()
        val placeholder = app.getString(R.string.schedule_appointment_reason_placeholder)
        AppStart.idleUntil { ComposeNodes.layOut(activity); placeholder in ComposeNodes.texts(activity) }

        // A tap on the reason field opens its sheet with the fields of expertise.
        ComposeNodes.click(activity, placeholder)
        ComposeNodes.advance(1000)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        val row = ComposeNodes.nodes(sheet.window!!.decorView).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Vegetarian diet" }
        }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.advance(1000)

        // The sheet closes and the field shows the chosen reason.
        assertEquals(false, sheet.isShowing)
        ComposeNodes.layOut(activity)
        assertTrue(ComposeNodes.texts(activity).toString(), "Vegetarian diet" in ComposeNodes.texts(activity))
    }
}
