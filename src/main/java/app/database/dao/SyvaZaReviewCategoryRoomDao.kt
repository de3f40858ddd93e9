/*
 * Adds one suspend deleteById, keyed by professionalInfoId, for review categories.
 */
package app.database.dao

import app.data.entity.SyvaZaReviewCategoryEntity

interface SyvaZaReviewCategoryRoomDao : BaseDao<SyvaZaReviewCategoryEntity> {
    suspend fun deleteById(professionalInfoId: Long)
}
