/*
 * Extends BaseDao with suspending calls that read all expertises, fetch codenames for given ids,
 * and delete every row.
 */
package app.database.dao

import app.data.entity.ProfessionalExpertiseEntity

interface ProfessionalExpertiseRoomDao : BaseDao<ProfessionalExpertiseEntity> {
    suspend fun getAll(): List<ProfessionalExpertiseEntity>

    suspend fun getCodenamesByIds(ids: List<Int>): List<String>

    suspend fun deleteAll()
}
