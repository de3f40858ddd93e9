/*
 * Drives the cancel-reasons screen through its real view model against the local test server.
 * show() creates an activity, syncs patient 1's appointments into a fresh manager and builds the
 * view model from navigation arguments and a cancel use case. It then composes the screen from the
 * view model's state flow and lets frames run. The first test picks a reason, presses the cancel
 * button and waits while canceling is true. It then re-syncs from the server to confirm the
 * cancellation. The second test checks that choosing Other with no text keeps the button disabled.
 */
package app.scheduling.callbacks

import analytics2.DeviceInfoProvider
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.SavedStateHandle
import app.appointment.cancelreasons.CancelAppointmentReasonsViewModel
import app.appointment.manager.AppointmentManager
import app.appointment.manager.SignedInPatient
import app.appointment.manager.signedInAppointmentManager
import app.cancelappointment.event.CancelAppointmentEvent.NavigationEvent
import app.di2.ServiceProviderImpl
import app.theme.AppTheme
import app.ui.ComposeNodes
import app.ui.event.TriggeredEvent
import appointment.domain.CancelAppointmentUseCaseDependencies
import appointment.domain.SyncAppointmentsUseCase
import appointmentactions.CancelAppointmentUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cancel-reasons screen on its view model, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the list composes every reason.
@Config(application = android.app.Application::class, qualifiers = "w400dp-h1600dp")
class CancelAppointmentReasonsScreenTest {

    /**
     * Assigned by show(), so a test may read it only after calling show().
     */
    private lateinit var manager: AppointmentManager

    private fun show(appointmentId: Long): Pair<ComponentActivity, CancelAppointmentReasonsViewModel> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        manager = signedInAppointmentManager(activity.applicationContext)
        // Fills the local store from the server before the view model looks up the appointment.
        runBlocking { SyncAppointmentsUseCase(SignedInPatient(1), manager)() }
        // The SavedStateHandle entries stand in for the screen's navigation arguments: the
        // appointment id and the source "dashboard".
        val viewModel = CancelAppointmentReasonsViewModel(
            SavedStateHandle(mapOf("appointmentId" to appointmentId, "source" to "dashboard")),
            CancelAppointmentUseCase(CancelAppointmentUseCaseDependencies(
                manager, SignedInPatient(1), ServiceProviderImpl(), DeviceInfoProvider(activity.applicationContext)
            ))
        )
        activity.setContent {
            AppTheme.themedSurface {
                // collectAsState recomposes the screen whenever the view model emits a new state.
                // Navigation is a no-op here; the tests read the navigation event from the state
                // instead.
                CancelAppointmentReasonsScreen(
                    uiState = viewModel.uiStateFlow.collectAsState().value,
                    onIntent = viewModel::onIntent,
                    onNavigate = {}
                )
            }
        }
        // Half a second of frames so the reason list and buttons are composed before the first
        // lookup.
        ComposeNodes.advance(500)
        return activity to viewModel
    }

    /** The enabled "Cancel appointment" button (the page title shows the same words). */
    private fun cancelButton(activity: ComponentActivity) = ComposeNodes.nodes(activity).first { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Cancel appointment" } &&
            node.config.getOrNull(SemanticsActions.OnClick) != null
    }

    /**
     * Polls until canceling turns false or 60 seconds pass. Each round runs looper frames and
     * sleeps on the real clock, so work on other threads can move on. Reaching the deadline does
     * not fail by itself; the assertions after it do.
     */
    private fun waitWhileCanceling(viewModel: CancelAppointmentReasonsViewModel) {
        val deadline = System.currentTimeMillis() + 60_000
        while (viewModel.uiStateFlow.value.canceling && System.currentTimeMillis() < deadline) {
            ComposeNodes.advance(50)
            Thread.sleep(20)
        }
    }

    @Test
    fun chosenReasonCancelsTheAppointmentOnTheServer() {
        // Appointment 2 exists in the server's data for patient 1.
        val (activity, viewModel) = show(2)
        assertTrue(ComposeNodes.texts(activity).containsAll(listOf("It is too expensive", "Other")))
        // Nothing is chosen yet, so the button does nothing.
        assertTrue(cancelButton(activity).config.contains(SemanticsProperties.Disabled))

        ComposeNodes.click(activity, "It is too expensive")
        assertEquals(ToggleableState.On, ComposeNodes.node(activity, "It is too expensive").config[SemanticsProperties.ToggleableState])
        // The action is invoked directly rather than through ComposeNodes.click. That helper takes
        // the first node with the text, which is the page title, not the button.
        cancelButton(activity).config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.advance(100)
        waitWhileCanceling(viewModel)

        // A triggered NavigateUp means the view model finished the cancellation and asked to leave
        // the screen.
        assertEquals(NavigationEvent.NavigateUp, (viewModel.uiStateFlow.value.processNavigationEvent as TriggeredEvent).value)
        // Clearing the table and syncing again ensures the canceled flag comes from the server,
        // not from a local update.
        manager.dao.deleteAll()
        runBlocking { SyncAppointmentsUseCase(SignedInPatient(1), manager)() }
        assertTrue(manager.dao.load(2)!!.isCanceled)
    }

    @Test
    fun otherWithoutTextKeepsTheButtonDisabled() {
        val (activity, viewModel) = show(2)

        ComposeNodes.click(activity, "Other")

        // Choosing Other needs written text before the button is enabled, so pressing it is
        // impossible and no cancellation starts.
        assertTrue(cancelButton(activity).config.contains(SemanticsProperties.Disabled))
        assertFalse(viewModel.uiStateFlow.value.canceling)
    }
}
