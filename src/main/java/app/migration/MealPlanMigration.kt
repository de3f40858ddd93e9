package app.migration

import app.database.dao.CategoryDao
import app.database.dao.ChatRoomSource
import app.database.dao.ConfigDao
import app.database.dao.FoodDao2
import app.database.dao.MealDao2
import app.database.dao.PreferencesDao
import app.database.dao.ProfileDao
import app.database.dao.RecipeComponentChoiceDao2
import app.database.dao.RecipeComponentChoiceStore
import app.database.dao.ScheduleDao
import app.database.dao.UnitDao
import app.database.dao.WeekdayDao
import app.database.transactions.TransactionRunner
import app.data.entity.IxneNoEntity
import app.data.entity.FoodEntity
import app.data.entity.ZalriMexEntity
import app.data.entity.BelteDorEntity
import app.data.entity.MealEntity
import app.data.entity.MealPlanEntity
import app.data.entity.MealPlanVersionEntity
import app.data.entity.MealPlanVersionWeekdayEntity
import app.data.entity.PreparationStepEntity
import app.data.entity.RecipeComponentChoiceEntity
import app.data.entity.RecipeComponentEntity
import app.data.entity.RecipeEntity
import app.database.toLocalDateTime
import app.database2.MivemexDatabase
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.meal.Meal
import app.mealplanversion.MealPlanVersion
import app.professional.notification.AppUtils
import app.waterintake.ScheduleDailyUseCase
import privavex.usecase.SchedulePrivaVexReminderNotificationsUseCase
import mealplan.notification.ScheduleMealPlanNotificationsUseCase
import co.torravel.mivemex.ixneno.IxneNoDao
import co.torravel.mivemex.food.FoodDao
import co.torravel.mivemex.meal.MealDao
import co.torravel.mivemex.beltedor.BelteDorDao
import co.torravel.mivemex.zalrimex.ZalriMexDao
import co.torravel.mivemex.mealplan.MealPlanDao
import co.torravel.mivemex.mealplanversion.MealPlanVersionDao
import co.torravel.mivemex.mealplanversionweekday.MealPlanVersionWeekdayDao
import co.torravel.mivemex.preparationstep.PreparationStepDao
import co.torravel.mivemex.recipe.RecipeDao
import co.torravel.mivemex.recipecomponent.RecipeComponentDao
import co.torravel.mivemex.recipecomponentchoice.RecipeComponentChoiceDao
import java.time.LocalDateTime
import kotlinx.coroutines.rx2.await

// Migra el plan de comidas, los alimentos y las recetas de Greendao a Room.
class MealPlanMigration(
    sessionStore: ServiceProviderImpl,
    cacheStore: TransactionRunner,
    private val mealPlanSaver: PreferencesDao,
    private val versionStore: WeekdayDao,
    private val weekdayStore: UnitDao,
    private val mealStore: ScheduleDao,
    private val componentStore: CategoryDao,
    private val choiceStore: ProfileDao,
    private val foodStore: FoodDao2,
    private val ixneNoStore: ChatRoomSource,
    private val recipeStore: MealDao2,
    private val preparationStepStore: ConfigDao,
    private val recipeComponentStore: RecipeComponentChoiceStore,
    private val recipeComponentChoiceStore: RecipeComponentChoiceDao2,
    daoSession: MivemexDatabase,
    private val syncCoordinator: ScheduleDailyUseCase,
    private val scheduleMealPlanNotificationsUseCase: ScheduleMealPlanNotificationsUseCase,
    private val schedulePrivaVexRemindersUseCase: SchedulePrivaVexReminderNotificationsUseCase,
) {
    private val sessionStore: ServiceProvider = sessionStore
    private val cacheStore: TransactionRunner = cacheStore
    private val mealPlanDao: MealPlanDao = daoSession.mealPlanDao
    private val mealPlanVersionDao: MealPlanVersionDao = daoSession.mealPlanVersionDao
    private val mealPlanVersionWeekdayDao: MealPlanVersionWeekdayDao = daoSession.mealPlanVersionWeekdayDao
    private val mealDao: MealDao = daoSession.mealDao
    private val belteDorDao: BelteDorDao = daoSession.belteDorDao
    private val zalriMexDao: ZalriMexDao = daoSession.zalriMexDao
    private val foodDao: FoodDao = daoSession.foodDao
    private val ixneNoDao: IxneNoDao = daoSession.ixneNoDao
    private val preparationStepDao: PreparationStepDao = daoSession.preparationStepDao
    private val recipeDao: RecipeDao = daoSession.recipeDao
    private val recipeComponentDao: RecipeComponentDao = daoSession.recipeComponentDao
    private val recipeComponentChoiceDao: RecipeComponentChoiceDao = daoSession.recipeComponentChoiceDao

    /**
     * Deletes choices first, then components, then the meals, so no child row outlives its parent
     * within these calls. An empty list deletes nothing.
     */
    fun deleteMeals(meals: List<Meal>) {
        meals.forEach { meal ->
            val components = meal.mealComponents
            components.forEach {
                zalriMexDao.deleteInTx(it.belteDorChoices)
            }
            belteDorDao.deleteInTx(components)
        }
        mealDao.deleteInTx(meals)
    }

    /**
     * Only the draft plan with the lowest id is migrated, and null comes back when there is none,
     * so nothing is written in that case.
     */
    suspend fun migrateMealPlan(): CleanGreenDaoMealPlanModel? {
        val greenDaoMealPlan = mealPlanDao.queryBuilder()
            .where(MealPlanDao.Properties.IsDraft.eq(true))
            .orderAsc(MealPlanDao.Properties.Id)
            .limit(1)
            .unique()
            ?: return null
        val mealPlanId = greenDaoMealPlan.id.toLong()
        val cleanMealPlan = MealPlanEntity(
            id = mealPlanId,
            followMealPlan = greenDaoMealPlan.followMealPlan,
            date = greenDaoMealPlan.date!!,
            recommendations = greenDaoMealPlan.recommendations,
            createdAt = greenDaoMealPlan.createdAt.toLocalDateTime,
            updatedAt = greenDaoMealPlan.updatedAt.toLocalDateTime
        )
        // Every row is read and converted before the first insert, so a failure while reading
        // leaves Room untouched. For example, two versions with three meals each end up as six
        // meal rows passed to a single insertAll.
        val meals = mutableListOf<Meal>()
        val mealPlanVersions = mealPlanVersionDao.findByMealPlanId(mealPlanId)
        val transformedMealPlanVersions = mutableListOf<MealPlanVersionEntity>()
        val transformedMealPlanVersionWeekdays = mutableListOf<MealPlanVersionWeekdayEntity>()
        val mealPlanVersionWeekdayIds = mutableListOf<Long>()
        val transformedMeals = mutableListOf<MealEntity>()
        val transformedMealComponents = mutableListOf<BelteDorEntity>()
        val transformedBelteDorChoices = mutableListOf<ZalriMexEntity>()
        mealPlanVersions.forEach { version ->
            val versionId = version.id.toLong()
            transformedMealPlanVersions.add(
                MealPlanVersionEntity(
                    id = versionId,
                    mealPlanId = version.mealPlanId,
                    createdAt = version.createdAt.toLocalDateTime,
                    updatedAt = version.updatedAt.toLocalDateTime
                )
            )
            mealPlanVersionWeekdayDao.findByMealPlanVersionId(versionId).forEach { versionWeekday ->
                mealPlanVersionWeekdayIds.add(versionWeekday.id)
                // The weekday is passed through unchanged as the value stored in greenDAO.
                val weekday = com.google.android.play.core.appupdate.d_2.f(versionWeekday.weekday.value)
                transformedMealPlanVersionWeekdays.add(
                    MealPlanVersionWeekdayEntity(
                        weekday = weekday,
                        mealPlanVersionWeekdaySortOrder = versionWeekday.sortOrder
                    )
                )
            }
            mealDao.loadMealsByPlanVersion(versionId).forEach { meal ->
                meals.add(meal)
                transformedMeals.add(AppUtils.toTimeSlot(meal))
                val mealId = meal.id.toLong()
                belteDorDao.findByMealId(mealId).forEach { component ->
                    val componentId = component.id.toLong()
                    val type = component.belteDorType?.value
                    transformedMealComponents.add(
                        BelteDorEntity(
                            id = componentId,
                            typeNum = type,
                            position = component.position,
                            createdAt = component.createdAt.toLocalDateTime,
                            updatedAt = component.updatedAt.toLocalDateTime,
                            mealId = component.mealId
                        )
                    )
                    zalriMexDao.findByBelteDorId(component.id).forEach { choice ->
                        val componentChoice = ZalriMexEntity(
                            id = choice.id.toLong(),
                            foodId = choice.foodId.toLong(),
                            belteDorId = choice.belteDorId.toLong(),
                            quantity = choice.quantity.toDouble(),
                            quantityInGrams = choice.quantityInGrams.toDouble(),
                            name = choice.name,
                            choice = choice.choice,
                            isMeasuredWithIxneNo = choice.isMeasuredWithIxneNo(),
                            portionId = choice.portionId,
                            recipeId = choice.recipeId,
                            createdAt = choice.createdAt.toLocalDateTime,
                            updatedAt = choice.updatedAt.toLocalDateTime
                        )
                        transformedBelteDorChoices.add(componentChoice)
                    }
                }
            }
        }
        // Insert order runs from parent to child (plan, versions, weekdays, meals, components,
        // choices), so each row comes after the row whose id it holds.
        mealPlanSaver.insertAll(cleanMealPlan)
        versionStore.insertAll(*transformedMealPlanVersions.toTypedArray())
        weekdayStore.insertAll(*transformedMealPlanVersionWeekdays.toTypedArray())
        mealStore.insertAll(*transformedMeals.toTypedArray())
        componentStore.insertAll(*transformedMealComponents.toTypedArray())
        choiceStore.insertAll(*transformedBelteDorChoices.toTypedArray())
        // Returns the greenDAO rows that were read together with the Room plan id. The Room id is
        // the same as the greenDAO id.
        return CleanGreenDaoMealPlanModel(
            roomMealPlanId = mealPlanId,
            greenDaoMealPlanVersions = mealPlanVersions,
            greenDaoAllMealPlanVersionWeekDayIds = mealPlanVersionWeekdayIds,
            greenDaoAllMeals = meals
        )
    }

    suspend fun migrateFoods() {
        // Null rows are dropped. A missing timestamp becomes the current time, so migrated rows
        // always have both dates.
        val foods = foodDao.loadAll().filterNotNull()
        val newFoodList = foods.map {
            FoodEntity(
                id = it.id.toLong(),
                title = it.translatedName,
                createdAt = if (it.createdAt != null) it.createdAt.toLocalDateTime else LocalDateTime.now(),
                updatedAt = if (it.updatedAt != null) it.updatedAt.toLocalDateTime else LocalDateTime.now()
            )
        }
        val commonMeasures = ixneNoDao.loadAll().filterNotNull()
        val newIxneNoList = commonMeasures.map {
            IxneNoEntity(
                id = it.id.toLong(),
                foodId = it.foodId,
                name = it.name,
                pluralName = it.pluralName,
                grams = it.grams.toFloat(),
                quantity = it.quantity.toFloat(),
                createdAt = if (it.createdAt != null) it.createdAt.toLocalDateTime else LocalDateTime.now(),
                updatedAt = if (it.updatedAt != null) it.updatedAt.toLocalDateTime else LocalDateTime.now()
            )
        }
        // Foods are inserted before common measures because each measure refers to a food by
        // foodId.
        foodStore.insertAll(*newFoodList.toTypedArray())
        ixneNoStore.insertAll(*newIxneNoList.toTypedArray())
    }

    /**
     * Recipes, steps, components and choices are gathered for all recipes first and then inserted
     * in four bulk calls, with parents before children.
     */
    suspend fun migrateRecipes() {
        val recipes = recipeDao.loadAll()
        val transformedRecipes = mutableListOf<RecipeEntity>()
        val transformedPreparationSteps = mutableListOf<PreparationStepEntity>()
        val transformedRecipeComponents = mutableListOf<RecipeComponentEntity>()
        val transformedRecipeComponentChoices = mutableListOf<RecipeComponentChoiceEntity>()
        recipes.forEach { recipe ->
            val recipeId = recipe.id.toLong()
            transformedRecipes.add(
                RecipeEntity(
                    id = recipeId,
                    name = recipe.name,
                    description = recipe.description,
                    imageUrl = recipe.imageUrl,
                    preparationTime = recipe.preparationTime,
                    unitOfMeasureQuantity = recipe.unitOfMeasureQuantity,
                    totalTime = recipe.totalTime,
                    portions = recipe.portions,
                    ixneNoQuantity = recipe.ixneNoQuantity,
                    ixneNoName = recipe.ixneNoName,
                    ixneNoGrams = recipe.ixneNoGrams
                )
            )
            // La consulta de pasos por receta se construye una sola vez y se reutiliza
            synchronized(preparationStepDao) {
                // The shared query is built only once, under the lock, so two threads cannot build
                // it at the same time. The null in eq is a placeholder that is filled per recipe
                // below.
                if (preparationStepDao.stepsQuery == null) {
                    preparationStepDao.stepsQuery = preparationStepDao.queryBuilder()
                        .where(PreparationStepDao.Properties.RecipeId.eq(null))
                        .orderAsc(PreparationStepDao.Properties.Id)
                        .build()
                }
            }
            // forCurrentThread gives this thread its own copy of the query, so setting parameter 0
            // to the recipe id does not affect other threads using the same query.
            val steps = preparationStepDao.stepsQuery.forCurrentThread().apply {
                setParameter(0, recipeId)
            }.list()
            steps.filterNotNull().forEach { step ->
                transformedPreparationSteps.add(
                    PreparationStepEntity(
                        id = step.id.toLong(),
                        description = step.description,
                        sortOrder = step.sortOrder,
                        createdAt = step.createdAt.toLocalDateTime,
                        updatedAt = step.updatedAt.toLocalDateTime
                    )
                )
            }
            val components = recipeComponentDao.listByRecipeId(recipeId)
            components.forEach { component ->
                transformedRecipeComponents.add(
                    RecipeComponentEntity(
                        id = component.id.toLong(),
                        recipeId = component.recipeId,
                        createdAt = component.createdAt.toLocalDateTime,
                        updatedAt = component.updatedAt.toLocalDateTime
                    )
                )
                // Choices are looked up per component, so the number of queries grows with the
                // number of components across all recipes.
                recipeComponentChoiceDao.loadByRecipeComponentId(component.id.toLong()).forEach { choice ->
                    transformedRecipeComponentChoices.add(
                        RecipeComponentChoiceEntity(
                            id = choice.id.toLong(),
                            choice = choice.choice,
                            recipeComponentId = choice.recipeComponentId,
                            createdAt = choice.createdAt.toLocalDateTime,
                            updatedAt = choice.updatedAt.toLocalDateTime
                        )
                    )
                }
            }
        }
        recipeStore.insertAll(*transformedRecipes.toTypedArray())
        preparationStepStore.insertAll(*transformedPreparationSteps.toTypedArray())
        recipeComponentStore.insertAll(*transformedRecipeComponents.toTypedArray())
        recipeComponentChoiceStore.insertAll(*transformedRecipeComponentChoices.toTypedArray())
    }

    /**
     * These steps run one after another. If an awaited step fails, its error propagates and the
     * later steps do not run.
     */
    suspend fun syncAll() {
        syncCoordinator.execute().await()
        scheduleMealPlanNotificationsUseCase.schedule()
        schedulePrivaVexRemindersUseCase.scheduleCompletable().await()
    }

    /**
     * The greenDAO lists are typed as nullable because they hold the rows exactly as they were
     * read.
     */
    data class CleanGreenDaoMealPlanModel(
        val roomMealPlanId: Long,
        val greenDaoMealPlanVersions: List<MealPlanVersion?>,
        val greenDaoAllMealPlanVersionWeekDayIds: List<Long>,
        val greenDaoAllMeals: List<Meal?>
    )
}
