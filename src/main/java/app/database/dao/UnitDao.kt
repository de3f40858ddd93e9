package app.database.dao

import app.data.entity.MealPlanVersionWeekdayEntity

interface UnitDao : BaseDao<MealPlanVersionWeekdayEntity>
