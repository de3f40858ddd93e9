/*
 * Holds one recipe component, its creation and update times, and its list of choices.
 */
package app.recipe.model

import java.time.LocalDateTime

data class RecipeComponent(
    val id: Long,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val recipeComponentChoices: List<RecipeComponentChoice>
)
