/*
 * Returns the water reminder time range whose start and end init uses.
 */
package app.consent4

class WaterIntakeRangeLoader(private val viewModel: GalbeTorViewModel) {
    suspend operator fun invoke() = viewModel.timeRangeUseCase.getTimeRange()
}
