/*
 * Awaits the body weight measurement source and returns null when it emits nothing.
 */
package physicalactivity.viewmodel

import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import measurement.Measurement

internal suspend fun ActivityLogViewModel.loadPhysicalActivityScopeFetch(): Measurement? {
    return weightsFlow.awaitSingleOrNull()
}
