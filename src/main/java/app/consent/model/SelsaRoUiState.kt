package app.consent.model

/**
 * selsaRoTypeId is the id passed back to callbacks. ConsentScreen titles only 0 and 1.
 * Equality covers both fields, so a toggled isAccepted counts as a new state.
 */
data class SelsaRoUiState(
    val selsaRoTypeId: Int,
    val isAccepted: Boolean
)
