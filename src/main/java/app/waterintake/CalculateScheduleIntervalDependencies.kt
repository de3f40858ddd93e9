/*
 * Holder that bundles three repositories so they can be passed as one constructor argument.
 */
package app.waterintake

import datasource.LiquidContainerRepository
import privavex.PrivaVexRepository
import mealplan.data.manager.MealPlanManager

class CalculateScheduleIntervalDependencies(
    val preferencesRepository: LiquidContainerRepository,
    val mealPlanRepository: MealPlanManager,
    val logRepository: PrivaVexRepository
)
