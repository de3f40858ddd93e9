package app.recipe.mapper

import app.data.entity.RecipeEntity
import app.recipe.model.Recipe

/** A stored recipe row; its steps and components are not part of the row and stay null. */
fun toRecipe(entity: RecipeEntity): Recipe = Recipe(
    id = entity.id,
    name = entity.name,
    description = entity.description,
    imageUrl = entity.imageUrl,
    preparationTime = entity.preparationTime,
    yield = entity.yield,
    yieldUnitOfMeasureId = entity.yieldUnitOfMeasureId,
    totalTime = entity.totalTime,
    portion = entity.portion,
    portionName = entity.portionName,
    ixneNoGrams = entity.ixneNoGrams,
    preparationSteps = null,
    recipeComponents = null
)
