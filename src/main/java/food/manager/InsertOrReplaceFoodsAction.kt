/*
 * Writes each food as a FoodEntity row in Room, then its common measures as IxneNoEntity rows
 * through localFoodSource, all within one runInTransaction call.
 */
package food.manager

import app.data.entity.IxneNoEntity
import app.data.entity.FoodEntity
import app.food.Food

internal class InsertOrReplaceFoodsAction(
    private val manager: FoodManagerImpl,
    private val foods: Array<out Food>
) {
    suspend operator fun invoke() = manager.transactionRunner.runInTransaction {
        foods.forEach { food ->
            manager.roomFoodDao.insertAll(
                FoodEntity(food.id, food.translatedName, food.createdAt, food.updatedAt)
            )

            // A null commonMeasures skips the measure insert, while an empty list still calls
            // insertAll with no rows.
            food.commonMeasures?.map {
                IxneNoEntity(it.id, food.id, it.name, it.pluralName, it.grams, it.quantity, it.createdAt, it.updatedAt)
            }?.let {
                manager.localFoodSource.insertAll(*it.toTypedArray())
            }
        }
    }
}
