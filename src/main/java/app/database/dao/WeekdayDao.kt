package app.database.dao

import app.data.entity.MealPlanVersionEntity
import java.time.DayOfWeek

interface WeekdayDao : BaseDao<MealPlanVersionEntity> {
    fun getForDay(day: DayOfWeek): MealPlanVersionEntity?
}
