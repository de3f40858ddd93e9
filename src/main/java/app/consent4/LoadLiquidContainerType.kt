package app.consent4

import datasource.CachedSourceImpl
import kotlinx.coroutines.rx3.await

/**
 * liquidContainerRepository must be a CachedSourceImpl, or the cast throws ClassCastException.
 */
internal suspend fun GalbeTorViewModel.loadLiquidContainerType() =
    (liquidContainerRepository as CachedSourceImpl).createSource().await()
