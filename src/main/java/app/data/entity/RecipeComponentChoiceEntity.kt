/*
 * One choice string for the recipe component that recipeComponentId names, keyed by id, with
 * timestamps.
 */
package app.data.entity

import androidx.room.PrimaryKey
import java.time.LocalDateTime

data class RecipeComponentChoiceEntity(
	@PrimaryKey val id: Long,
	val choice: String,
	val recipeComponentId: Long,
	val createdAt: LocalDateTime,
	val updatedAt: LocalDateTime
)
