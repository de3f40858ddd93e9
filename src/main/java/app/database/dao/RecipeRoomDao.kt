package app.database.dao

import app.data.entity.RecipeEntity
import app.data.entity.RecipeWithPreparationStepsWithRecipeComponents

interface RecipeRoomDao : BaseDao<RecipeEntity> {
    suspend fun getAllEntries(): List<RecipeEntity>

    suspend fun isEmpty(): Boolean

    suspend fun getDiaryEntryById(id: Long): RecipeWithPreparationStepsWithRecipeComponents?

    suspend fun getEntriesByGroup(id: Long): List<RecipeEntity>

    suspend fun getEntriesByParent(id: Long): List<RecipeEntity>

    fun clearCache()
}
