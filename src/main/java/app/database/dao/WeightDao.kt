package app.database.dao

import app.data.entity.SyvaZaSocialEntity

interface WeightDao : BaseDao<SyvaZaSocialEntity> {
    suspend fun deleteById(professionalInfoId: Long)
}
