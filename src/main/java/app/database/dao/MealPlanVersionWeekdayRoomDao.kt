/*
 * Adds no members; weekday link rows use only BaseDao operations.
 */
package app.database.dao

import app.data.entity.MealPlanVersionWeekdayEntity

interface MealPlanVersionWeekdayRoomDao : BaseDao<MealPlanVersionWeekdayEntity>
