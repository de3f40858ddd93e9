package app.database.dao

import app.data.entity.MealPlanEntity
import app.data.entity.MealPlanWithMealPlanVersions

interface MealPlanRoomDao : BaseDao<MealPlanEntity> {
    fun isEnabled(): Boolean

    suspend fun reset()

    suspend fun getSettings(): MealPlanWithMealPlanVersions?
}
