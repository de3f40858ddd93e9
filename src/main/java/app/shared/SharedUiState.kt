/*
 * Shared UI state holding one pending error; null means no error.
 */
package app.shared

data class SharedUiState(
    val throwable: Throwable? = null
)
