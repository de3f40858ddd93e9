/*
 * Adds suspending calls for an id check, names by ids, all rows, and deletion of rows outside an
 * id list.
 */
package app.database.dao

import app.data.entity.ProfessionalAvailableLanguageEntity

interface ProfessionalAvailableLanguageRoomDao : BaseDao<ProfessionalAvailableLanguageEntity> {
    suspend fun existsById(id: Int): Boolean

    suspend fun getNamesByIds(ids: List<Int>): List<String>

    suspend fun getAll(): List<ProfessionalAvailableLanguageEntity>

    suspend fun deleteAllExcept(ids: List<Int>)
}
