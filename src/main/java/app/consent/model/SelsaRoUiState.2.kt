package app.consent.model

/**
 * Equality covers both fields, so a toggled isAccepted counts as a new state.
 */
data class SelsaRoUiState(
  val selsaRoTypeId: Int,
  val isAccepted: Boolean
)
