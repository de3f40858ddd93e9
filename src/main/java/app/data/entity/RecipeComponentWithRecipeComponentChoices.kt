/*
 * Loads a recipe component with every choice whose recipeComponentId equals its id, or an empty
 * list when none match.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

data class RecipeComponentWithRecipeComponentChoices(
	@Embedded val recipeComponent: RecipeComponentEntity,
	@Relation(
		parentColumn = "id",
		entityColumn = "recipeComponentId"
)
	val choices: List<RecipeComponentChoiceEntity>
)
