/*
 * When invoked, clears the error in the view model's ui state and leaves every other field
 * unchanged.
 */
package app.challenge.viewmodel

import kotlinx.coroutines.flow.update

internal class ErrorHandledCollector(private val viewModel: ChallengesViewModel) {
    operator fun invoke() {
        viewModel._uiState.update { state ->
            state.copy(error = null)
        }
    }
}
