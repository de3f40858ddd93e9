package app.recipe.manager

import app.recipe.model.Recipe

/** The patient's recipes: fetched from the server and kept in the app's database. */
interface RecipeRepository {

    /** The recipes of the patient's meal plans, as the server sends them. */
    suspend fun getRemoteRecipesCoroutine(patientId: Long): List<Recipe>

    suspend fun clearAll()

    suspend fun insertRecipes(vararg recipes: Recipe)

    /** The stored recipes that the draft meal plan's choices name, without their steps and components. */
    suspend fun getRecipes(): List<Recipe>

    /** The stored recipes that a meal's choices name, without their steps and components. */
    suspend fun getRecipesForMeal(mealId: Long): List<Recipe>

    /** One stored recipe with its preparation steps and components, or null. */
    suspend fun getRecipe(recipeId: Long): Recipe?
}
