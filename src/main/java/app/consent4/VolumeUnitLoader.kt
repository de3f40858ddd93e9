/*
 * Suspends for the value of the repository's volume-unit Rx source; errors are thrown.
 */
package app.consent4

import kotlinx.coroutines.rx3.await

class VolumeUnitLoader(private val viewModel: GalbeTorViewModel) {
    suspend operator fun invoke() = viewModel.unitOfMeasurementRepository.observeVolumeUnits().await()
}
