package privavex.usecase

import app.di2.ServiceProvider
import food.manager.FoodManager

/**
 * Keeps a FoodManager and a ServiceProvider as private constructor properties.
 */
class PrivaVexLocalSource(
    private val dataSource: FoodManager,
    private val dispatchers: ServiceProvider)
