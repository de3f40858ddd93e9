package app.database.dao

import app.data.entity.SyvaZaReviewCategoryEntity

interface GoalDao2 : BaseDao<SyvaZaReviewCategoryEntity> {
    suspend fun deleteById(professionalInfoId: Long)
}
