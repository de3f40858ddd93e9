/*
 * Room query result loading a recipe together with its preparation steps and its components, each
 * component with its choices, all matched on recipe_id.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The components relation names RecipeComponentEntity because its list holds a nested relation
 * type, not the entity itself.
 */
data class RecipeWithPreparationStepsWithRecipeComponents(
    @Embedded val recipe: RecipeEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "recipe_id",
    )
    val preparationSteps: List<PreparationStepEntity>,
    @Relation(
        entity = RecipeComponentEntity::class,
        parentColumn = "id",
        entityColumn = "recipe_id",
    )
    val components: List<RecipeComponentWithRecipeComponentChoices>,
)
