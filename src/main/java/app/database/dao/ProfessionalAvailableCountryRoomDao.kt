package app.database.dao

import app.data.entity.ProfessionalAvailableCountryEntity

interface ProfessionalAvailableCountryRoomDao : BaseDao<ProfessionalAvailableCountryEntity> {
    suspend fun getAllTags(): List<ProfessionalAvailableCountryEntity>

    suspend fun deleteAllTags()
}
