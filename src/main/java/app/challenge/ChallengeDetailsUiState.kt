/*
 * Challenge details screen state: a refresh flag plus optional one-shot error and refresh events.
 */
package app.challenge

import ui.event.UiEvent

data class ChallengeDetailsUiState(
    val isRefreshing: Boolean = false,
    val errorEvent: UiEvent<Throwable>? = null,
    val refreshEvent: UiEvent<Unit>? = null,
)
