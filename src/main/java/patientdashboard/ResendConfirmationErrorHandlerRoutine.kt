/*
 * Confirms the patient email, syncs all nutrition service requests, then reloads the widgets, in
 * that order.
 */
package patientdashboard

internal class ResendConfirmationErrorHandlerRoutine(
  private val viewModel: PatientDashboardWidgetsViewModel,
) {
  suspend operator fun invoke() {
    viewModel.confirmPatientEmailUseCase()

    viewModel.syncNutritionServiceRequestsUseCase.syncAll()
    viewModel.reloadWidgets()
  }
}
