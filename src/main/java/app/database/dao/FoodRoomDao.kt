/*
 * Declares suspending food lookups by search text, by id and in full, each with common measures.
 */
package app.database.dao

import app.data.entity.FoodEntity
import app.data.entity.FoodWithCommonMeasures

interface FoodRoomDao : BaseDao<FoodEntity> {
    suspend fun searchFoods(query: String): List<FoodWithCommonMeasures>

    suspend fun getFoodById(id: Long): FoodWithCommonMeasures?

    suspend fun getAllFoods(): List<FoodWithCommonMeasures>
}
