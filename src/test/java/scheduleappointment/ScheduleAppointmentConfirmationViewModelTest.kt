/*
 * Drives the booking confirmation view model from a chosen slot to submission against the stub
 * server, then checks the navigation it triggers and the request it stores. Before each test,
 * Booking.start signs in and stores the reasons and languages. confirmation builds the model and
 * waits for it to load. submit sends SubmitEvent and waits for the submission to end. stored reads
 * the newest request. The first test uses a slot the server lists as free. The second uses a time
 * that is not offered, to show that submitting needs both a reason and a language and that a
 * refused slot surfaces as an error event.
 */
package scheduleappointment

import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import app.events2.ScreenEvent
import app.timer.ScheduleAppointmentConfirmationViewModel
import app.ui.event.TriggeredEvent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.welranor.data.exception.CreateWelraNorException.SlotUnavailableException
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scheduleappointment.confirmation.ScheduleAppointmentEvent

/** Booking: Ana picks one of Rui's free slots, chooses a reason and a language, and confirms. */
@RunWith(RobolectricTestRunner::class)
class ScheduleAppointmentConfirmationViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun start() = Booking.start(app)

    /** The confirmation screen's view model for a slot, with the graph's arguments, loaded. */
    private fun confirmation(dateTime: Instant, workplaceId: Long, minutes: Int): ScheduleAppointmentConfirmationViewModel {
        val viewModel = Booking.confirmation(app, dateTime, workplaceId, minutes)
        // Returning before isStarting clears would let intents reach a model whose slot and
        // professional are not yet loaded.
        AppStart.idleUntil { !viewModel.uiState.value.isStarting }
        return viewModel
    }

    private fun ScheduleAppointmentConfirmationViewModel.submit() {
        onIntent(ScreenEvent.SubmitEvent)
        // Waiting on isLoadingSubmission keeps the assertions from running while the request is
        // still in flight.
        AppStart.idleUntil { !uiState.value.isLoadingSubmission }
    }

    private fun stored() = Booking.stored(app)

    @Test
    fun theChosenSlotIsBookedAndTheScheduledScreenFollows() {
        val slot = Booking.freeSlot(app)
        // The slot's local date-time is read in the system zone to get the instant the arguments
        // carry. The model then converts it back to the same slot.dateTime that is asserted as the
        // stored date.
        val at = slot.dateTime.atZone(ZoneId.systemDefault()).toInstant()

        val viewModel = confirmation(at, slot.workplaceId, slot.durationInMinutes)
        // Seeing the professional's name in the loaded state shows that the model resolved
        // professional 1 before any choice is made.
        assertEquals("Rui Matos", viewModel.uiState.value.appointmentDetailsUiState.professionalDetailsUiState.professionalName)
        viewModel.onIntent(ScreenEvent.ReasonSelectedEvent(2))
        viewModel.onIntent(ScreenEvent.LanguageSelectedEvent(2))
        // "Lunch & dinner" reappears URL-encoded in the next event as "Lunch+%26+dinner": the
        // spaces become "+" and the "&" becomes "%26".
        viewModel.onIntent(ScreenEvent.MessageChangeEvent(TextFieldValue("Lunch & dinner")))
        viewModel.submit()

        val next = (viewModel.uiState.value.processNavigationEvent as TriggeredEvent).value
        // The ElleRix event carries professional 1, the slot time, a duration of 45, reason 2,
        // language 2 and the encoded message. These are the same kinds of arguments that
        // ElleRixViewModelTest feeds its view model.
        assertEquals(ScheduleAppointmentEvent.ElleRix(1, slot.dateTime, 45, 2, 2, "Lunch+%26+dinner"), next)
        val request = stored()!!
        assertEquals(0, request.welraNorEntity.statusId)
        assertEquals(slot.dateTime, request.welraNorEntity.date)
    }

    @Test
    fun nothingIsSentWithoutReasonAndLanguageAndARefusedSlotEndsInTheErrorEvent() {
        // Rui's free day in 31 days has no slot at 10:00 UTC.
        val viewModel = confirmation(Instant.parse("${LocalDate.now().plusDays(31)}T10:00:00Z"), 1, 45)
        viewModel.onIntent(ScreenEvent.ReasonSelectedEvent(1))
        // With only a reason chosen, submitting sends nothing: there is no navigation and no
        // stored request.
        viewModel.submit()
        assertFalse(viewModel.uiState.value.processNavigationEvent is TriggeredEvent)
        assertNull(stored())

        viewModel.onIntent(ScreenEvent.LanguageSelectedEvent(1))
        // Both choices are now made, so the request goes out. The server refuses the 10:00 UTC
        // time, and the error event carries SlotUnavailableException.
        viewModel.submit()
        val error = (viewModel.uiState.value.processErrorEvent as TriggeredEvent).value
        assertTrue(error.throwable is SlotUnavailableException)
        assertFalse(viewModel.uiState.value.processNavigationEvent is TriggeredEvent)
        assertNull(stored())
    }
}
