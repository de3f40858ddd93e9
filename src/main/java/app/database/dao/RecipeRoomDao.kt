/*
 * Declares RecipeEntity queries on top of BaseDao. Of the members declared here, only
 * getRecipeById loads a recipe with its steps and components, and it is nullable. deleteAll alone
 * does not suspend, so it runs on its caller's thread.
 */
package app.database.dao

import app.data.entity.RecipeEntity
import app.data.entity.RecipeWithPreparationStepsWithRecipeComponents

interface RecipeRoomDao : BaseDao<RecipeEntity> {
    suspend fun getDraftMealPlanRecipes(): List<RecipeEntity>

    suspend fun isEmpty(): Boolean

    suspend fun getRecipeById(id: Long): RecipeWithPreparationStepsWithRecipeComponents?

    suspend fun getByMealId(mealId: Long): List<RecipeEntity>

    suspend fun getByMealComponentId(mealComponentId: Long): List<RecipeEntity>

    fun deleteAll()
}
