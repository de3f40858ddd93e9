package app.database.dao

import app.data.entity.ProfessionalAvailableCountryEntity

interface TagDao2 : BaseDao<ProfessionalAvailableCountryEntity> {
    suspend fun getAllTags(): List<ProfessionalAvailableCountryEntity>

    suspend fun deleteAllTags()
}
