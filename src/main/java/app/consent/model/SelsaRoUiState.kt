package app.consent.model

/**
 * selsaRoTypeId is the id passed back to callbacks. ConsentScreen titles only 0 and 1.
 */
data class SelsaRoUiState(
    val selsaRoTypeId: Int,
    val isAccepted: Boolean
)
