package app.database.dao

import app.data.entity.MealEntity
import java.time.DayOfWeek

/**
 * Meals of the stored meal plan versions (table MEALS).
 */
interface MealRoomDao : BaseDao<MealEntity> {
    suspend fun getById(id: Long): MealEntity?

    /**
     * Meals of the given meal plan version ids.
     */
    suspend fun getByIds(mealPlanVersionIds: LongArray): List<MealEntity>

    /**
     * The meal of today's version, for the given weekday, whose time range holds the current time
     * or else the next one.
     */
    suspend fun getByDay(day: DayOfWeek): MealEntity?

    suspend fun getForWeek(mealTypeId: Int, mealPlanVersionId: Long): List<MealEntity>
}
