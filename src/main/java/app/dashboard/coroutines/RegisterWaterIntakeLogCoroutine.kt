/*
 * Emits Unit on the view model's profileEvents flow.
 */
package app.dashboard.coroutines

class RegisterWaterIntakeLogCoroutine(
    private val viewModel: PatientDashboardViewModel,
) {

    suspend operator fun invoke() {
        viewModel.profileEvents.emit(Unit)
    }
}
