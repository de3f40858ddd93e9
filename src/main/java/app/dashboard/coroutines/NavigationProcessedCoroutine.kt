/*
 * Clears the view model's error state by setting it to null.
 */
package app.dashboard.coroutines

import kotlinx.coroutines.flow.update

class NavigationProcessedCoroutine(
    private val viewModel: PatientDashboardViewModel,
) {

    operator fun invoke() {
        viewModel.errorState.update { null }
    }
}
