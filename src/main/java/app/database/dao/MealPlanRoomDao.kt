/*
 * Extends BaseDao for meal plans with a blocking draft check and suspending draft deletion and
 * fetch.
 */
package app.database.dao

import app.data.entity.MealPlanEntity
import app.data.entity.MealPlanWithMealPlanVersions

interface MealPlanRoomDao : BaseDao<MealPlanEntity> {
    fun hasDraft(): Boolean

    suspend fun deleteDrafts()

    suspend fun getDraft(): MealPlanWithMealPlanVersions?
}
