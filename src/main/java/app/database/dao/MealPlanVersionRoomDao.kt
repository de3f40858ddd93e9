/*
 * Adds a blocking lookup of one version linked to a weekday.
 */
package app.database.dao

import app.data.entity.MealPlanVersionEntity
import java.time.DayOfWeek

interface MealPlanVersionRoomDao : BaseDao<MealPlanVersionEntity> {
    fun getForDay(day: DayOfWeek): MealPlanVersionEntity?
}
