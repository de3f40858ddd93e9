/*
 * Holds the text of one recipe preparation step with its creation and update times.
 */
package app.recipe.model

import java.time.LocalDateTime

data class PreparationStep(
    val id: Long,
    val description: String,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime
)
