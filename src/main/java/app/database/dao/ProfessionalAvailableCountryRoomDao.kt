/*
 * Extends BaseDao with suspending calls that read every country row or delete them all.
 */
package app.database.dao

import app.data.entity.ProfessionalAvailableCountryEntity

interface ProfessionalAvailableCountryRoomDao : BaseDao<ProfessionalAvailableCountryEntity> {
    suspend fun getAll(): List<ProfessionalAvailableCountryEntity>

    suspend fun deleteAll()
}
