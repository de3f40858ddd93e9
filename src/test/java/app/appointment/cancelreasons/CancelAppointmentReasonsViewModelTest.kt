/*
 * Drives the cancel-reasons view model through onIntent against a signed-in appointment manager on
 * the stub server, then checks both the view model's final state and what the server holds. Setup
 * syncs patient 1's appointments into the manager's local store. cancelWith selects a reason,
 * confirms, and pumps the main looper until canceling ends. storedAfterResync wipes the local
 * table and syncs again, so assertions see the server's copy rather than a local update.
 */
package app.appointment.cancelreasons

import analytics2.DeviceInfoProvider
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.appointment.manager.AppointmentManager
import app.appointment.manager.SignedInPatient
import app.appointment.manager.signedInAppointmentManager
import app.cancelappointment.CancelAppointmentReasonsUiState
import app.cancelappointment.CancelAppointmentReasonsUiState.CancelReason
import app.cancelappointment.event.CancelAppointmentEvent.NavigationEvent
import app.di2.ServiceProviderImpl
import app.ui.event.TriggeredEvent
import appointment.AppointmentDetails
import appointment.domain.CancelAppointmentUseCaseDependencies
import appointment.domain.SyncAppointmentsUseCase
import appointmentactions.CancelAppointmentUseCase
import cancelevent.CancelEvent
import co.torravel.mivemex.enums.PaymentRequestStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CancelAppointmentReasonsViewModelTest {

    private lateinit var manager: AppointmentManager

    @Before
    fun signIn() {
        manager = signedInAppointmentManager(ApplicationProvider.getApplicationContext())
        // This sync fills the local store first, so appointment 2 can be found when a screen is
        // opened on it.
        runBlocking { SyncAppointmentsUseCase(SignedInPatient(1), manager)() }
    }

    /**
     * The saved state carries the navigation arguments. The use case shares this manager and
     * patient 1, so its changes land in the same store the assertions read.
     */
    private fun screen(appointmentId: Long) = CancelAppointmentReasonsViewModel(
        SavedStateHandle(mapOf("appointmentId" to appointmentId, "source" to "dashboard")),
        CancelAppointmentUseCase(CancelAppointmentUseCaseDependencies(
            manager, SignedInPatient(1), ServiceProviderImpl(), DeviceInfoProvider(ApplicationProvider.getApplicationContext())
        ))
    )

    /** Picks the reason, confirms, and waits until the cancellation has ended. */
    private fun CancelAppointmentReasonsViewModel.cancelWith(reason: CancelReason): CancelAppointmentReasonsUiState {
        onIntent(CancelEvent.OnReasonSelected(reason))
        onIntent(CancelEvent.OnCancelAppointment)
        // The wait is capped at 60 seconds; after that the state is returned even if canceling is
        // still true.
        val deadline = System.currentTimeMillis() + 60_000
        while (uiStateFlow.value.canceling && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs the work posted to it, and the sleep gives background
            // threads time between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return uiStateFlow.value
    }

    private fun storedAfterResync(appointmentId: Long) = runBlocking {
        // Clearing the table first means the load below can only return what the resync brought
        // back from the server.
        manager.dao.deleteAll()
        SyncAppointmentsUseCase(SignedInPatient(1), manager)()
        // The !! fails the test if the server no longer lists the appointment.
        manager.dao.load(appointmentId)!!
    }

    @Test
    fun appointmentIsCancelledWithTheChosenReason() {
        val state = screen(2).cancelWith(CancelReason.ResourceReason.Expensive)

        // The cast fails if no navigation event was triggered.
        assertEquals(NavigationEvent.NavigateUp, (state.processNavigationEvent as TriggeredEvent).value)
        // Both the manager's own view and the resynced server copy are checked.
        assertTrue(runBlocking { manager.getAppointment(2) }!!.isCanceled)
        assertTrue(storedAfterResync(2).isCanceled)
    }

    @Test
    fun poorExperienceLeadsToAnotherProfessionalAndBlankOtherCancelsNothing() {
        // A whitespace-only reason ends without canceling and leaves the server's appointment as
        // it was.
        val blank = screen(2).cancelWith(CancelReason.Other("   "))
        assertFalse(blank.canceling)
        assertFalse(storedAfterResync(2).isCanceled)

        // This is a new view model on the same appointment; this reason ends with
        // NavigateToProfessionalCynoDex instead of NavigateUp.
        val state = screen(2).cancelWith(CancelReason.ResourceReason.BadExperience)
        assertEquals(NavigationEvent.NavigateToProfessionalCynoDex, (state.processNavigationEvent as TriggeredEvent).value)
    }

    @Test
    fun appointmentWithAPaymentLinkIsNotCancelled() {
        // A pending payment request carrying a payment link is stored locally before the screen
        // opens.
        manager.daoSession.paymentRequestDao.insert(AppointmentDetails(
            7, 2, 40.0, 0, "Consultation", "uuid-7", PaymentRequestStatus.PENDING.code, "https://pay.example.test/7",
            null, null, null, null
        ))

        val state = screen(2).cancelWith(CancelReason.Other("Travelling that week"))

        // The error is matched by class name, and the appointment stays uncanceled on the server.
        assertEquals("db.error.Failure", (state.processErrorEvent as TriggeredEvent).value.throwable.javaClass.name)
        assertFalse(storedAfterResync(2).isCanceled)
    }
}
