package app.consent4

import datasource.CachedSourceImpl
import kotlinx.coroutines.rx2.await

/**
 * liquidContainerTypes must be a CachedSourceImpl, or the cast throws ClassCastException.
 */
private suspend fun GalbeTorViewModel.loadLiquidContainerType() =
    (liquidContainerTypes as CachedSourceImpl).createSource().await()
