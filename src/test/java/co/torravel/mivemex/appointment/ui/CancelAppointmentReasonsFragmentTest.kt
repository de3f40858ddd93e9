/*
 * Cancels appointment 2 through the cancel-reasons screen and checks the result on the server. The
 * appointments are first synced for the signed-in patient, and the screen is hosted in a
 * NavHostFragment on top of a patient dashboard. A reason is picked and the cancel button tapped,
 * and the test waits until the view model's canceling flag drops. Then the local appointments are
 * wiped and synced again, so the canceled flag can only come from the server.
 */
package co.torravel.mivemex.appointment.ui

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.ui.ComposeNodes
import appointment.domain.SyncAppointmentsUseCase
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Ana cancels her next appointment on the cancel-reasons screen, opened as the app opens it, and the server has it canceled. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class CancelAppointmentReasonsFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theChosenReasonCancelsTheAppointmentOnTheServer() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val component = app.generatedComponent() as AppComponent
        val appointments = component.appointmentManagerProvider.get()
        val patients = component.patientDataSourceProvider.get()
        // Fills the local store from the server, so appointment 2 exists when the screen looks it
        // up by the id in its arguments.
        runBlocking { SyncAppointmentsUseCase(patients, appointments)() }
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        // These are the screen's navigation arguments. The appointment id is put as a Long, so it
        // must be read back as one.
        val arguments = Bundle().apply { putLong("appointmentId", 2); putString("source", "dashboard") }
        val host = NavHostFragment.create(R.xml.nav_cancel_appointment_reasons, arguments)
        // commitNow adds the host at once, and making it the primary navigation fragment lets its
        // child manager be asked for the shown screen.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The list of reasons appears only after loading and composition, so the Compose clock is
        // moved 50 ms at a time until a reason's text is on screen.
        AppStart.idleUntil { ComposeNodes.advance(50); "It is too expensive" in ComposeNodes.texts(activity) }

        ComposeNodes.click(activity, "It is too expensive")
        // Both the label and a click action are required, so the match is the button that handles
        // the tap and not a text node inside it.
        val cancel = ComposeNodes.nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Cancel appointment" } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        val screen = host.childFragmentManager.primaryNavigationFragment as CancelAppointmentReasonsFragment
        cancel.config[SemanticsActions.OnClick].action!!.invoke()
        // The flag is checked right after the tap and before any idling, so it shows the request
        // started.
        assertTrue(screen.viewModel.uiStateFlow.value.canceling)
        AppStart.idleUntil { ComposeNodes.advance(50); !screen.viewModel.uiStateFlow.value.canceling }

        // Stored again from the server: canceled there.
        runBlocking { appointments.dao.deleteAll(); SyncAppointmentsUseCase(patients, appointments)() }
        // A missing appointment 2 after the fresh sync throws here instead of failing the
        // assertion.
        assertTrue(appointments.dao.load(2)!!.isCanceled)
    }
}
