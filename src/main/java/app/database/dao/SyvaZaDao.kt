/*
 * Adds two nullable suspend lookups by id to BaseDao: a LocalDateTime timestamp and the
 * SyvaZaWithRelationships details.
 */
package app.database.dao

import app.data.entity.SyvaZaEntity
import app.data.entity.SyvaZaWithRelationships
import java.time.LocalDateTime

interface SyvaZaDao : BaseDao<SyvaZaEntity> {
    suspend fun getTimestamp(id: Long): LocalDateTime?

    suspend fun getDetails(id: Long): SyvaZaWithRelationships?
}
