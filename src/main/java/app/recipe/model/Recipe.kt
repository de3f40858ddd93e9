package app.recipe.model

/**
 * A null preparationSteps or recipeComponents is not equal to an empty list.
 */
data class Recipe(
    val id: Long,
    val name: String,
    val description: String?,
    val imageUrl: String?,
    val preparationTime: Int?,
    val yield: Double?,
    val yieldUnitOfMeasureId: Int?,
    val totalTime: Int?,
    val portion: Double?,
    val portionName: String?,
    val ixneNoGrams: Double?,
    val preparationSteps: List<PreparationStep>?,
    val recipeComponents: List<RecipeComponent>?,
    /** The recipe's category label; no recipe answer or table holds one yet, so it stays null. */
    val category: String? = null,
)
