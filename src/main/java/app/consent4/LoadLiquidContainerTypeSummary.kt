package app.consent4

import kotlinx.coroutines.rx2.await

/**
 * Suspends until companies() emits; an error from it is rethrown here.
 */
private suspend fun GalbeTorViewModel.loadLiquidContainerTypeSummary() =
    companiesRepository.companies().await()
