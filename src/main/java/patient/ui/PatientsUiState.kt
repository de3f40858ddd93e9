/*
 * Screen state for the patient list. Its flags default to false, and each one-shot UiEvent action
 * defaults to null.
 */
package patient.ui

import ui.event.UiEvent

internal data class PatientsUiState(
    val canSearchMore: Boolean = false,
    val error: UiEvent<Throwable>? = null,
    val openPatientDetails: UiEvent<Long>? = null,
    val isRefreshing: Boolean = false,
    val refreshPatientsAdapter: UiEvent<Unit>? = null,
    val retrySearch: UiEvent<Unit>? = null,
)
