/*
 * Offers suspending reads, a clear and an insert-or-replace of external entity details, and
 * getExternalEntity returns null when no entity has that id.
 */
package app.externalentity.data

import entity.ExternalEntityDetails

/** The local store of external entities. */
interface ExternalEntityLocalManager {

    suspend fun getExternalEntities(): List<ExternalEntityDetails>

    suspend fun getExternalEntity(id: Int): ExternalEntityDetails?

    suspend fun clearExternalEntities()

    suspend fun insertOrReplaceExternalEntity(externalEntity: ExternalEntityDetails)
}
