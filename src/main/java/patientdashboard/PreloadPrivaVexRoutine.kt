/*
 * Preloads data for the current time, marks the appointment as loaded, then loads unvalidated
 * meals.
 */
package patientdashboard

import java.time.LocalDateTime

internal class PreloadPrivaVexRoutine(
  private val viewModel: PatientDashboardWidgetsViewModel,
) {
  suspend operator fun invoke() {
    viewModel.preloadPrivaVexAtDateUseCase(LocalDateTime.now(), false)
    // Set only after the preload returns, so a thrown preload leaves the flag unchanged.
    viewModel.appointmentLoaded = true
    viewModel.loadUnvalidatedMeals()
  }
}
