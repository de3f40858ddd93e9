package recipe

/**
 * The recipes that the meal plan offers in its recipe sheet.
 */
data class Recipes(val recipes: List<Recipe>) {

    data class Recipe(
        val id: Long,
        val name: String,
        val duration: String?,
        val imageUrl: String?,
        val categoryText: String?
    )
}
