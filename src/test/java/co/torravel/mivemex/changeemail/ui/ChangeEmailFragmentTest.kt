/*
 * Drives the booking flow inside a Robolectric PatientDashboardActivity until it reaches the
 * email-confirmation wait, follows the wrong-email link into the change-email screen, and submits
 * a new address and password. Before the flow starts, the patient is saved with emailConfirmed set
 * to false. A free slot's local date-time is turned into epoch millis for the confirmation
 * directions that seed a NavHostFragment. Every wait polls AppStart.idleUntil with
 * settle(activity) first, so pending work runs before the shown texts are read. Compose semantics
 * are read both through ComposeNodes and directly from the RootForTest found under the decor view.
 */
package co.torravel.mivemex.changeemail.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.ScheduleAppointmentConfirmationDirections
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.scheduleappointment.ui.BookingSheets.choose
import co.torravel.mivemex.scheduleappointment.ui.BookingSheets.settle
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import scheduleappointment.Booking

/** The change of the patient's email, from the "wrong email" link of a booking's confirm-email screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ChangeEmailFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aPatientWaitingToConfirmHerEmailChangesItAndReturnsToTheWait() {
        Booking.start(app)
        Booking.profileSeen(app)
        val patients = (app.generatedComponent() as AppComponent).patientDataSourceProvider.get()
        // The patient is rewritten with emailConfirmed false, and blockingAwait holds the test
        // until that write has finished, before any screen is built.
        patients.savePatient(patients.requirePatient().blockingGet().apply { emailConfirmed = false }).blockingAwait()
        val slot = Booking.freeSlot(app)
        // LocalDateTime carries no zone, so it is placed in the system default zone to get an
        // instant; the resulting millis are what the directions carry.
        val millis = slot.dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        val arguments = ScheduleAppointmentConfirmationDirections(1, slot.workplaceId, slot.durationInMinutes, millis).arguments
        val host = NavHostFragment.create(R.xml.nav_schedule_appointment, arguments)
        // commitNow adds the host synchronously, and setting it as the primary navigation fragment
        // lets it take back navigation for its graph.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The booking screen is ready once the professional's name appears among the composed
        // texts.
        AppStart.idleUntil { settle(activity); "Rui Matos" in ComposeNodes.texts(activity) }
        choose(activity, "Choose a reason", "Vegetarian diet")
        choose(activity, "Choose a language", "English")
        assertTrue(ComposeNodes.click(activity, "Send request"))
        // The link text is taken from resources, so it matches whatever the screen renders in the
        // current configuration.
        val link = app.getText(R.string.wrong_email_click_here_to_change_it).toString()
        AppStart.idleUntil { settle(activity); link in ComposeNodes.texts(activity) }

        // the link in the line opens the change of the email, which shows the current one
        val line = rootOf(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == link } }
        // The matched node is the whole line of text; the click goes to its first child that
        // carries an OnClick action, not to the line itself.
        line.children.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        AppStart.idleUntil { settle(activity); app.getString(R.string.change_email_address) in ComposeNodes.texts(activity) }
        assertEquals("ana.patient@example.test", fields(activity).first())
        // Destructuring expects at least three editable fields in screen order: the first (the
        // current email) is skipped, the second takes the new email and the third the password.
        // With fewer fields, component3 throws.
        val (_, email, password) = editable(activity)
        // SetText replaces the field's content as a user edit would, without going through a
        // keyboard.
        email.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("ana.new@example.test"))
        password.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Patient-pass-1"))
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.submit)))

        // the stand-in takes the new email, the screen closes and the wait shows the new email
        AppStart.idleUntil { settle(activity); link in ComposeNodes.texts(activity) && "ana.new@example.test" in fields(activity) }
        // The wait above needs both texts because the link was already on screen before
        // submitting. The new email in a field is what shows that the screen has returned.
        assertTrue("ana.new@example.test" in fields(activity))
        // The stored patient is checked as well, so the change must be persisted and not only
        // displayed.
        assertEquals("ana.new@example.test", patients.requirePatient().blockingGet().email)
        // Driving the lifecycle to destroy releases the activity before the next test.
        controller.pause().stop().destroy()
    }

    /**
     * Nodes whose semantics carry EditableText, in the order ComposeNodes.nodes returns them;
     * fields() and the destructuring above depend on that order.
     */
    private fun editable(activity: PatientDashboardActivity) =
        ComposeNodes.nodes(activity).filter { it.config.getOrNull(SemanticsProperties.EditableText) != null }

    private fun fields(activity: PatientDashboardActivity) =
        editable(activity).map { it.config[SemanticsProperties.EditableText].text }

    /**
     * Depth-first search: the view itself if it is a RootForTest, otherwise the first non-null
     * result among its children, or null when none is found (the caller's !! then throws).
     */
    private fun rootOf(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { rootOf(it) }
}
