/*
 * Signals a water intake registration by emitting one Unit on the view model's channel.
 */
package patientdashboard

internal class RegisterWaterIntakeLogRoutine(
  private val viewModel: PatientDashboardWidgetsViewModel,
) {
  suspend operator fun invoke() {
    viewModel.waterIntakeChannel.emit(Unit)
  }
}
