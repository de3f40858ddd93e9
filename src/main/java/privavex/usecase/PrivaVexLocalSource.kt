package privavex.usecase

import app.di2.ServiceProvider
import food.manager.FoodManager

/**
 * Keeps a FoodManager and a ServiceProvider, which the food search's paging reads.
 */
class PrivaVexLocalSource(
    val dataSource: FoodManager,
    val dispatchers: ServiceProvider)
