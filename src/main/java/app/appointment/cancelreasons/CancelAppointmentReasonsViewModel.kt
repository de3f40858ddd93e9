/*
 * Holds the screen state in one MutableStateFlow. Screen intents go to reasonSelectionHandler with
 * this view model, and CancelAppointmentCoroutine and CancelReasonsErrorHandler write their
 * results into uiState as TriggeredEvent values. The screen then clears each event by calling
 * onNavigationEventHandled or onErrorEventHandled.
 */
package app.appointment.cancelreasons

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.cancelappointment.CancelAppointmentReasonsUiState
import app.cancelappointment.CancelAppointmentReasonsUiState.CancelReason.ResourceReason
import app.ui.event.ConsumedEvent
import appointmentactions.CancelAppointmentUseCase
import cancelevent.CancelEvent
import cancellation.CancellationReason.CancelReasonType
import co.torravel.mivemex.appointment.ui.reasonSelectionHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The cancel-reasons screen: the patient picks a reason (or writes one) and cancels the
 * appointment given in the arguments ("appointmentId", "source").
 */
@HiltViewModel
class CancelAppointmentReasonsViewModel @Inject constructor(
    val savedState: SavedStateHandle,
    val cancelAppointmentUseCase: CancelAppointmentUseCase
) : ViewModel() {

    /**
     * The options follow the order in which defaultReasons lists them, since mapOf keeps insertion
     * order. CancelAppointmentCoroutine and CancelReasonsErrorHandler update this flow as well as
     * this class.
     */
    val uiState = MutableStateFlow(
        CancelAppointmentReasonsUiState(starting = false, options = defaultReasons.keys.toList())
    )
    /**
     * Offers the same state without allowing writes.
     */
    val uiStateFlow: StateFlow<CancelAppointmentReasonsUiState> = uiState.asStateFlow()

    /**
     * Read from the saved state on every access. It throws IllegalArgumentException when
     * "appointmentId" is missing or null.
     */
    val appointmentId: Long get() = requireNotNull(savedState.get<Long>("appointmentId"))

    fun onIntent(event: CancelEvent) = reasonSelectionHandler(event, this)

    /**
     * Replaces the handled navigation event with ConsumedEvent, so a finished navigation no longer
     * shows as triggered in the state.
     */
    fun onNavigationEventHandled() = uiState.update { it.copy(processNavigationEvent = ConsumedEvent()) }

    /**
     * Does the same for the error event after the screen has shown it.
     */
    fun onErrorEventHandled() = uiState.update { it.copy(processErrorEvent = ConsumedEvent()) }

    /**
     * CancelAppointmentCoroutine checks the chosen type against poorExperienceReasons. For
     * example, SECOND_OPINION leads to NavigateToProfessionalCynoDex, while EXPENSIVE is not in
     * the list and leads to NavigateUp.
     */
    companion object {
        /** The fixed reasons shown, each with the code the server gets. */
        val defaultReasons: Map<ResourceReason, CancelReasonType> = mapOf(
            ResourceReason.BadExperience to CancelReasonType.BAD_EXPERIENCE,
            ResourceReason.Expensive to CancelReasonType.EXPENSIVE,
            ResourceReason.ReachedGoals to CancelReasonType.REACHED_GOALS,
            ResourceReason.SecondOpinion to CancelReasonType.SECOND_OPINION,
            ResourceReason.NoAvailability to CancelReasonType.NO_AVAILABILITY,
            ResourceReason.NoResults to CancelReasonType.NO_RESULTS,
            ResourceReason.Embarrassment to CancelReasonType.EMBARRASSMENT,
            ResourceReason.UnexpectedUnavailability to CancelReasonType.UNEXPECTED_UNAVAILABILITY
        )

        /** After these the patient is offered another professional instead of going back. */
        val poorExperienceReasons = listOf(
            CancelReasonType.BAD_EXPERIENCE, CancelReasonType.SECOND_OPINION, CancelReasonType.NO_RESULTS
        )
    }
}
