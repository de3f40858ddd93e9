package app.consent4

import kotlinx.coroutines.rx3.await

/**
 * Suspends until the container's label (its name and volume in the volume unit) emits; an error
 * from it is rethrown here.
 */
internal suspend fun GalbeTorViewModel.loadLiquidContainerTypeSummary() =
    liquidContainerVolumeLabelProvider.getVolumeLabel().await()
