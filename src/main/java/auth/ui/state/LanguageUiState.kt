/*
 * Pairs a numeric language id with the name shown for it.
 */
package auth.ui.state

data class LanguageUiState(
    val id: Int,
    val name: String,
)
