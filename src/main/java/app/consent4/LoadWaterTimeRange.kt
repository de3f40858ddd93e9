package app.consent4

import kotlinx.coroutines.rx2.await

/**
 * Suspends until observe() emits; an error from it is rethrown here.
 */
private suspend fun GalbeTorViewModel.loadWaterTimeRange() =
    waterTimeRangeFromMealPlan.observe().await()
