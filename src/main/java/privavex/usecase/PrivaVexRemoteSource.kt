package privavex.usecase

import app.di2.ServiceProvider
import food.manager.FoodManager

/**
 * Keeps a FoodManager and a ServiceProvider, which the food search's paging reads.
 */
class PrivaVexRemoteSource(
    val dataSource: FoodManager,
    val dispatchers: ServiceProvider){

}
