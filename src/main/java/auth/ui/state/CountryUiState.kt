/*
 * Pairs a country's two-letter alpha2Code with the name shown for it.
 */
package auth.ui.state

data class CountryUiState(
    val alpha2Code: String,
    val name: String,
)
