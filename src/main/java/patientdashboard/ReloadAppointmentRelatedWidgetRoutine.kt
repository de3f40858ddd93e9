/*
 * Delegates straight to the view model's widget reload.
 */
package patientdashboard

internal class ReloadAppointmentRelatedWidgetRoutine(
  private val viewModel: PatientDashboardWidgetsViewModel,
) {
  suspend operator fun invoke() {
    viewModel.reloadWidgets()
  }
}
