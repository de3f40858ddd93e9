/*
 * Holds one food search result row as an id paired with its display name.
 */
package app.galrotra

data class SearchFoodResultUiState(val id: Long, val name: String)
