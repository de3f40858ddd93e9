/*
 * A recipe component keyed by id, belonging to the recipe that recipeId names, with timestamps.
 */
package app.data.entity

import androidx.room.PrimaryKey
import java.time.LocalDateTime

data class RecipeComponentEntity(
	@PrimaryKey val id: Long,
	val recipeId: Long,
	val createdAt: LocalDateTime,
	val updatedAt: LocalDateTime
)
