/*
 * Suspends for the value of the weight-unit Rx source; Rx errors are thrown.
 */
package app.consent4

import kotlinx.coroutines.rx3.await

class WeightUnitLoader(private val viewModel: GalbeTorViewModel) {
    suspend operator fun invoke() = viewModel.unitOfMeasurementRepository.observeWeightUnits().await()
}
