/*
 * Adds one suspend deleteById, taking professionalInfoId, to BaseDao's language operations.
 */
package app.database.dao

import app.data.entity.SyvaZaLanguageEntity

interface SyvaZaLanguageRoomDao : BaseDao<SyvaZaLanguageEntity> {
    suspend fun deleteById(professionalInfoId: Long)
}
