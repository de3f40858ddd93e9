/*
 * Emits Unit on the view model's challengeEvents flow.
 */
package app.dashboard.coroutines

class RegisterPhysicalActivityLogCoroutine(
    private val viewModel: PatientDashboardViewModel,
) {

    suspend operator fun invoke() {
        viewModel.challengeEvents.emit(Unit)
    }
}
