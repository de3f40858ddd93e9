/*
 * Pairs an administrative division's code with the name shown for it.
 */
package auth.ui.state

data class AdministrativeDivisionUiState(
    val code: String,
    val name: String,
)
