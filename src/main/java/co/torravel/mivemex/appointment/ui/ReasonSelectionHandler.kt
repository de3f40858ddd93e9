/*
 * Handles reason selection and the cancel action on the cancel-reasons screen. Selecting a reason
 * updates the UI state and also saves the reason type and the trimmed free text in the saved state
 * handle. The cancel action reads only those saved values, so a reason must be selected first.
 * Cancelling validates the saved values, builds a CancellationReason using the "source"
 * saved-state entry, sets canceling, and launches the cancel coroutine in viewModelScope with an
 * error handler.
 */
package co.torravel.mivemex.appointment.ui

import androidx.lifecycle.viewModelScope
import app.appointment.cancelreasons.CancelAppointmentCoroutine
import app.appointment.cancelreasons.CancelAppointmentReasonsViewModel
import app.appointment.cancelreasons.CancelReasonsErrorHandler
import app.cancelappointment.CancelAppointmentReasonsUiState
import cancelevent.CancelEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import cancellation.CancellationReason

fun reasonSelectionHandler(event: CancelEvent, viewModel: CancelAppointmentReasonsViewModel) {
    val savedState = viewModel.savedState
    val uiState = viewModel.uiState

    when (event) {
        is CancelEvent.OnReasonSelected -> {
            uiState.update {
                it.copy(selectedReason = event.reason)
            }

            // getValue throws NoSuchElementException for a ResourceReason that is missing from
            // defaultReasons.
            savedState["selected_reason_type"] = when (val reason = event.reason) {
                is CancelAppointmentReasonsUiState.CancelReason.ResourceReason ->
                    CancelAppointmentReasonsViewModel.defaultReasons.getValue(reason)
                is CancelAppointmentReasonsUiState.CancelReason.Other -> CancellationReason.CancelReasonType.OTHER
            }
            // Stores the trimmed text only for Other, so "  late  " is saved as "late". Any other
            // reason stores null and clears earlier text.
            savedState["other_reason_text_value"] = (event.reason as? CancelAppointmentReasonsUiState.CancelReason.Other)?.value?.trim()
        }
        CancelEvent.OnCancelAppointment -> {
            val reasonType = savedState.get<CancellationReason.CancelReasonType>("selected_reason_type")
            val otherTextReason = savedState.get<String?>("other_reason_text_value")

            // Without a saved reason type, cancel does nothing and canceling stays false.
            if (reasonType == null) return
            // An Other reason whose text is null or blank also returns silently.
            if (reasonType == CancellationReason.CancelReasonType.OTHER && (otherTextReason == null || otherTextReason.isBlank())) return
            val appointment = if (reasonType == CancellationReason.CancelReasonType.OTHER) {
                // requireNotNull throws IllegalArgumentException if the saved state has no
                // "source" entry.
                CancellationReason.OtherReason(requireNotNull(savedState.get<String>("source")), requireNotNull(otherTextReason))
            } else {
                CancellationReason.ResourceReason(reasonType, requireNotNull(savedState.get<String>("source")))
            }

            // canceling is set before the launch, so the UI shows progress while the coroutine
            // runs.
            uiState.update { it.copy(canceling = true) }

            val appointmentCancelCoroutineExceptionHandler = CancelReasonsErrorHandler(viewModel)

            // Exceptions thrown inside CancelAppointmentCoroutine go to CancelReasonsErrorHandler
            // instead of crashing the scope.
            viewModel.viewModelScope.launch(appointmentCancelCoroutineExceptionHandler) {
                CancelAppointmentCoroutine(viewModel, appointment, reasonType)
            }
        }
    }
}
