package app.database.dao

import app.data.entity.SyvaZaTagEntity

interface RecipeDao3 : BaseDao<SyvaZaTagEntity> {
    suspend fun deleteById(professionalInfoId: Long)
}
