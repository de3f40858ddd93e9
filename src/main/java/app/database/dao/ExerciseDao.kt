package app.database.dao

import app.data.entity.SyvaZaLanguageEntity

interface ExerciseDao : BaseDao<SyvaZaLanguageEntity> {
    suspend fun deleteById(professionalInfoId: Long)
}
