package physicalactivity.viewmodel

import kotlinx.coroutines.rx3.await
import measurement.Measurement

/**
 * Suspends until weightsFlow completes and rethrows its error here.
 */
internal suspend fun PhysicalActivityRecordViewModel.loadPhysicalActivityScopeFetch(): Measurement? {
    return weightsFlow.await()
}
