/*
 * Implements RecipeRepository over a remote recipes service and DAOs. Each read builds a one-shot
 * coroutine object that receives this manager and reaches its fields. Every overridden call
 * switches to ServiceProvider's io dispatcher first, while getBelteDorRecipes runs on the caller's
 * context. insertRecipes flattens the recipes into recipe, step, component and choice entities and
 * writes them in a single transaction.
 */
package app.recipe.manager

import app.data.entity.PreparationStepEntity
import app.data.entity.RecipeComponentChoiceEntity
import app.data.entity.RecipeComponentEntity
import app.data.entity.RecipeEntity
import app.database.dao.PreparationStepRoomDao
import app.database.dao.RecipeRoomDao
import app.database.dao.RecipeComponentChoiceRoomDao
import app.database.dao.RecipeComponentDao
import app.database.transactions.TransactionRunner
import app.di2.ServiceProvider
import app.recipe.model.Recipe
import co.torravel.mivemex.recipe.network.RecipesService
import kotlinx.coroutines.withContext

/**
 * Holds the service and the DAOs that the separate recipe coroutine classes reach through its
 * fields.
 */
class RecipeManagerImpl internal constructor(
    internal val recipesService: RecipesService,
    val recipeDao: RecipeRoomDao,
    val preparationStepDao: PreparationStepRoomDao,
    val recipeComponentDao: RecipeComponentDao,
    val recipeComponentChoiceDao: RecipeComponentChoiceRoomDao,
    val transactionRunner: TransactionRunner,
    val dispatchers: ServiceProvider
) : RecipeRepository {

    override suspend fun getRemoteRecipesCoroutine(patientId: Long): List<Recipe> =
        withContext(dispatchers.io()) { GetRemoteRecipesCoroutine(this@RecipeManagerImpl, patientId)() }

    /**
     * Only the recipe DAO is cleared here.
     */
    override suspend fun clearAll() = withContext(dispatchers.io()) { recipeDao.deleteAll() }

    /** Each recipe with its steps, components and their choices, in one transaction. */
    override suspend fun insertRecipes(vararg recipes: Recipe) = withContext(dispatchers.io()) {
        // The four inserts run inside one runInTransaction call in a fixed order: recipes, then
        // steps, then components, then choices. This way each parent row is written before the
        // rows that carry its id.
        transactionRunner.runInTransaction {
            recipeDao.insertAll(*recipes.map {
                RecipeEntity(
                    it.id, it.name, it.description, it.imageUrl, it.preparationTime, it.yield, it.yieldUnitOfMeasureId,
                    it.totalTime, it.portion, it.portionName, it.ixneNoGrams
                )
            }.toTypedArray())
            // A recipe whose steps are null contributes no rows. Each step is stored with its
            // recipe's id as the parent.
            preparationStepDao.insertAll(*recipes.flatMap { recipe ->
                recipe.preparationSteps.orEmpty().map { PreparationStepEntity(it.id, it.description, recipe.id, it.createdAt, it.updatedAt) }
            }.toTypedArray())
            // Pairs each component with its recipe's id, because the component entity needs that
            // parent id. The same list feeds both the component insert and the choice insert. For
            // example, recipes with 3 and 2 components give 5 pairs.
            val components = recipes.flatMap { recipe -> recipe.recipeComponents.orEmpty().map { recipe.id to it } }
            recipeComponentDao.insertAll(*components.map { (recipeId, component) ->
                RecipeComponentEntity(component.id, recipeId, component.createdAt, component.updatedAt)
            }.toTypedArray())
            // Each choice is stored with its component's id as the parent. The choice lists are
            // read as they are, with no orEmpty.
            recipeComponentChoiceDao.insertAll(*components.flatMap { (_, component) ->
                component.recipeComponentChoices.map {
                    RecipeComponentChoiceEntity(it.id, it.choice, component.id, it.createdAt, it.updatedAt)
                }
            }.toTypedArray())
        }
    }

    /**
     * Each reader builds a fresh coroutine object per call and invokes it at once.
     */
    override suspend fun getRecipes(): List<Recipe> =
        withContext(dispatchers.io()) { GetDraftMealPlanRecipesCoroutine(this@RecipeManagerImpl)() }

    override suspend fun getRecipesForMeal(mealId: Long): List<Recipe> =
        withContext(dispatchers.io()) { GetMealRecipesCoroutine(this@RecipeManagerImpl, mealId)() }

    /**
     * Not an override and has no withContext, so it runs on whatever dispatcher the caller uses.
     */
    suspend fun getBelteDorRecipes(belteDorId: Long): List<Recipe> = GetBelteDorRecipesCoroutine(this, belteDorId)()

    override suspend fun getRecipe(recipeId: Long): Recipe? =
        withContext(dispatchers.io()) { GetRecipeCoroutine(this@RecipeManagerImpl, recipeId)() }
}
