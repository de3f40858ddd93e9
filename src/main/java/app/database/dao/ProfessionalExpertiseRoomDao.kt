package app.database.dao

import app.data.entity.ProfessionalExpertiseEntity

interface ProfessionalExpertiseRoomDao : BaseDao<ProfessionalExpertiseEntity> {
    suspend fun getAllTagNames(): List<ProfessionalExpertiseEntity>

    suspend fun getTagNamesByIds(ids: List<Int>): List<String>
}
