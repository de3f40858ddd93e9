/*
 * Holds the text of one choice for a recipe component, with creation and update times.
 */
package app.recipe.model

import java.time.LocalDateTime

data class RecipeComponentChoice(
    val id: Long,
    val choice: String,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime
)
