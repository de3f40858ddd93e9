/*
 * Copies foods, common measures, recipes and the first draft meal plan from greenDAO tables into
 * Room, then removes the copied meal-plan rows from greenDAO and reschedules reminders. migrate is
 * the entry point: it runs migrateFoods, migrateRecipes and migrateMealPlan inside one Room
 * transaction. Each of those reads greenDAO rows, maps them to Room entities that keep the
 * greenDAO record ids, and bulk-inserts them. migrateMealPlan returns a CleanGreenDaoMealPlanModel
 * naming the greenDAO objects it copied, which migrate then uses to delete them. syncAll runs
 * last, whether or not a draft plan was found.
 */
package app.migration

import app.database.dao.BelteDorRoomDao
import app.database.dao.IxneNoRoomDao
import app.database.dao.PreparationStepRoomDao
import app.database.dao.FoodRoomDao
import app.database.dao.RecipeRoomDao
import app.database.dao.MealPlanRoomDao
import app.database.dao.ZalriMexRoomDao
import app.database.dao.RecipeComponentChoiceRoomDao
import app.database.dao.RecipeComponentDao as RecipeComponentStore
import app.database.dao.MealRoomDao
import app.database.dao.MealPlanVersionWeekdayRoomDao
import app.database.dao.MealPlanVersionRoomDao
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
import app.mealplan2.MealPlanVersionEntity as MealPlanVersion
import app.model.rest.TimestampedRestAttributes
import app.schedule.model.ScheduledWeekdayEntity
import java.time.DayOfWeek
import mealmapper.toTimeSlot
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
import kotlinx.coroutines.rx3.await

// Migra el plan de comidas, los alimentos y las recetas de Greendao a Room.
class MealPlanMigration(
    sessionStore: ServiceProviderImpl,
    cacheStore: TransactionRunner,
    private val mealPlanSaver: MealPlanRoomDao,
    private val versionStore: MealPlanVersionRoomDao,
    private val weekdayStore: MealPlanVersionWeekdayRoomDao,
    private val mealStore: MealRoomDao,
    private val componentStore: BelteDorRoomDao,
    private val choiceStore: ZalriMexRoomDao,
    private val foodStore: FoodRoomDao,
    private val ixneNoStore: IxneNoRoomDao,
    private val recipeStore: RecipeRoomDao,
    private val preparationStepStore: PreparationStepRoomDao,
    private val recipeComponentStore: RecipeComponentStore,
    private val recipeComponentChoiceStore: RecipeComponentChoiceRoomDao,
    daoSession: MivemexDatabase,
    private val syncCoordinator: ScheduleDailyUseCase,
    private val scheduleMealPlanNotificationsUseCase: ScheduleMealPlanNotificationsUseCase,
    private val schedulePrivaVexRemindersUseCase: SchedulePrivaVexReminderNotificationsUseCase,
) {
    /**
     * The constructor parameters are kept as fields typed by their interfaces; the greenDAO DAOs
     * below are read from daoSession once, at construction.
     */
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
     * The version 1 step: foods, recipes and the draft meal plan go to Room in one transaction (a
     * failure leaves Room as it was); then the plan's greenDAO rows that were copied are deleted
     * and the plan's reminders are scheduled again from Room.
     */
    suspend fun migrate() {
        // runInTransaction yields the value of the block's last call, so migrated is
        // migrateMealPlan's result, or null when no draft plan exists.
        val migrated = cacheStore.runInTransaction {
            migrateFoods()
            migrateRecipes()
            migrateMealPlan()
        }
        // The deletes run only after the transaction returns, so an exception thrown inside it
        // skips them and the greenDAO rows stay. With no draft plan, nothing is deleted.
        if (migrated != null) {
            // Children go before parents: meals with their components and choices, then weekdays,
            // then versions, and the plan last.
            deleteMeals(migrated.greenDaoAllMeals.filterNotNull())
            mealPlanVersionWeekdayDao.deleteByKeyInTx(migrated.greenDaoAllMealPlanVersionWeekDayIds)
            mealPlanVersionDao.deleteInTx(migrated.greenDaoMealPlanVersions.filterNotNull())
            // roomMealPlanId was copied from the greenDAO recordId, so it also serves as the
            // greenDAO key here.
            mealPlanDao.deleteByKey(migrated.roomMealPlanId)
        }
        syncAll()
    }

    /**
     * For each meal, the choices of every component are deleted first, then that meal's
     * components. All meals are removed together at the end, so no parent row is deleted while its
     * children remain.
     */
    fun deleteMeals(meals: List<Meal>) {
        meals.forEach { meal ->
            val components = meal.getItems()
            components.forEach {
                zalriMexDao.deleteInTx(it.getComponents())
            }
            belteDorDao.deleteInTx(components)
        }
        mealDao.deleteInTx(meals)
    }

    /**
     * Builds the whole Room object graph for one plan in memory, inserts it, and returns what is
     * needed to delete the greenDAO originals. It returns null, with no Room writes, when there is
     * no draft plan.
     */
    suspend fun migrateMealPlan(): CleanGreenDaoMealPlanModel? {
        // Only the draft with the lowest id is taken; limit(1) ensures unique() sees at most one
        // row even if several drafts exist.
        val greenDaoMealPlan = mealPlanDao.queryBuilder()
            .where(MealPlanDao.Properties.IsDraft.eq(true))
            .orderAsc(MealPlanDao.Properties.Id)
            .limit(1)
            .unique()
            ?: return null
        // Every entity below reuses its greenDAO recordId as its Room id, so the foreign-key
        // values copied from greenDAO rows still point at the right parents.
        val mealPlanId = greenDaoMealPlan.recordId.toLong()
        val cleanMealPlan = MealPlanEntity(
            id = mealPlanId,
            isDraft = greenDaoMealPlan.followMealPlan,
            beginDate = greenDaoMealPlan.date!!,
            recommendations = greenDaoMealPlan.recommendations,
            createdAt = greenDaoMealPlan.createdAt.toLocalDateTime,
            updatedAt = greenDaoMealPlan.updatedAt.toLocalDateTime
        )
        // Keeps the original greenDAO Meal objects, not the Room copies, because deleteMeals needs
        // them to reach their items and components.
        val meals = mutableListOf<Meal>()
        // The cast is unchecked: a list whose elements are of another type fails only when an
        // element is read in the loop.
        @Suppress("UNCHECKED_CAST")
        val mealPlanVersions = mealPlanVersionDao.findByMealPlanId(mealPlanId) as List<MealPlanVersion>
        val transformedMealPlanVersions = mutableListOf<MealPlanVersionEntity>()
        val transformedMealPlanVersionWeekdays = mutableListOf<MealPlanVersionWeekdayEntity>()
        // Weekday row ids are collected so migrate can delete them by key, since the Room weekday
        // entities are built without an id.
        val mealPlanVersionWeekdayIds = mutableListOf<Long>()
        val transformedMeals = mutableListOf<MealEntity>()
        val transformedMealComponents = mutableListOf<BelteDorEntity>()
        val transformedBelteDorChoices = mutableListOf<ZalriMexEntity>()
        // Each version is walked through its weekdays, then its meals, then each meal's components
        // and each component's choices, filling the flat lists above.
        mealPlanVersions.forEach { version ->
            val versionId = version.recordId.toLong()
            transformedMealPlanVersions.add(
                MealPlanVersionEntity(
                    id = versionId,
                    mealPlanId = version.mealPlanId,
                    createdAt = version.createdAt.toLocalDateTime,
                    updatedAt = version.updatedAt.toLocalDateTime
                )
            )
            @Suppress("UNCHECKED_CAST")
            (mealPlanVersionWeekdayDao.findByMealPlanVersionId(versionId) as List<ScheduledWeekdayEntity>).forEach { versionWeekday ->
                mealPlanVersionWeekdayIds.add(versionWeekday.recordId)
                // The stored weekday code (Sunday = 1 ... Saturday = 7) as a java.time day.
                val weekday = DayOfWeek.of((versionWeekday.weekday.code + 5) % 7 + 1)
                // With the formula above, Sunday 1 gives (1 + 5) % 7 + 1 = 7, DayOfWeek.SUNDAY.
                // Monday 2 gives 7 % 7 + 1 = 1, MONDAY, and Saturday 7 gives 12 % 7 + 1 = 6.
                transformedMealPlanVersionWeekdays.add(
                    MealPlanVersionWeekdayEntity(
                        weekday = weekday,
                        mealPlanVersionId = versionWeekday.sortOrder
                    )
                )
            }
            @Suppress("UNCHECKED_CAST")
            (mealDao.loadMealsByPlanVersion(versionId) as List<Meal>).forEach { meal ->
                meals.add(meal)
                // The Room meal comes from toTimeSlot, while the greenDAO meal itself was kept
                // above for deletion.
                transformedMeals.add(meal.toTimeSlot())
                val mealId = meal.recordId.toLong()
                belteDorDao.findByMealId(mealId).forEach { component ->
                    val componentId = component.recordId.toLong()
                    // A component without a type is stored with a null belteDorTypeId rather than
                    // being skipped.
                    val type = component.belteDorType?.code
                    transformedMealComponents.add(
                        BelteDorEntity(
                            id = componentId,
                            belteDorTypeId = type,
                            displayOrder = component.position,
                            createdAt = component.createdAt.toLocalDateTime,
                            updatedAt = component.updatedAt.toLocalDateTime,
                            mealId = component.mealId
                        )
                    )
                    // Choices are looked up by the component's greenDAO recordId, the same value
                    // used as the Room component id.
                    zalriMexDao.findByBelteDorId(component.recordId).forEach { choice ->
                        val componentChoice = ZalriMexEntity(
                            id = choice.recordId.toLong(),
                            foodId = choice.sortOrder.toLong(),
                            belteDorId = choice.belteDorId.toLong(),
                            quantity = choice.amount.toDouble(),
                            quantityInGrams = choice.grams.toDouble(),
                            alias = choice.name,
                            choice = choice.choice,
                            measuredWithIxneNo = choice.selected,
                            ixneNoId = choice.portionId,
                            recipeId = choice.recipeId,
                            createdAt = choice.createdAt.toLocalDateTime,
                            updatedAt = choice.updatedAt.toLocalDateTime
                        )
                        transformedBelteDorChoices.add(componentChoice)
                    }
                }
            }
        }
        // Inserts run in the order plan, versions, weekdays, meals, components, choices, each
        // after the rows its ids refer to. Any failure here propagates out of migrate's
        // transaction.
        mealPlanSaver.insertAll(cleanMealPlan)
        versionStore.insertAll(*transformedMealPlanVersions.toTypedArray())
        weekdayStore.insertAll(*transformedMealPlanVersionWeekdays.toTypedArray())
        mealStore.insertAll(*transformedMeals.toTypedArray())
        componentStore.insertAll(*transformedMealComponents.toTypedArray())
        choiceStore.insertAll(*transformedBelteDorChoices.toTypedArray())
        // The greenDAO versions and meals are returned as read, before any Room mapping, for the
        // deletes in migrate.
        return CleanGreenDaoMealPlanModel(
            roomMealPlanId = mealPlanId,
            greenDaoMealPlanVersions = mealPlanVersions,
            greenDaoAllMealPlanVersionWeekDayIds = mealPlanVersionWeekdayIds,
            greenDaoAllMeals = meals
        )
    }

    /**
     * Copies every greenDAO food and common measure into Room, keeping their record ids; nothing
     * is deleted from greenDAO afterwards.
     */
    suspend fun migrateFoods() {
        val foods = foodDao.loadAll().filterNotNull()
        val newFoodList = foods.map {
            // A null createdAt or updatedAt becomes the current time, so Room rows always get
            // timestamps.
            FoodEntity(
                id = it.recordId.toLong(),
                translatedName = it.title,
                createdAt = if (it.createdAt != null) it.createdAt.toLocalDateTime else LocalDateTime.now(),
                updatedAt = if (it.updatedAt != null) it.updatedAt.toLocalDateTime else LocalDateTime.now()
            )
        }
        // All common measures are copied, whether or not they belong to a migrated food.
        val commonMeasures = ixneNoDao.loadAll().filterNotNull()
        val newIxneNoList = commonMeasures.map {
            IxneNoEntity(
                id = it.recordId.toLong(),
                foodId = it.foodId,
                name = it.name,
                pluralName = it.pluralName,
                grams = it.grams.toFloat(),
                quantity = it.quantity.toFloat(),
                createdAt = if (it.createdAt != null) it.createdAt.toLocalDateTime else LocalDateTime.now(),
                updatedAt = if (it.updatedAt != null) it.updatedAt.toLocalDateTime else LocalDateTime.now()
            )
        }
        // Foods are inserted before the measures, whose foodId refers to them.
        foodStore.insertAll(*newFoodList.toTypedArray())
        ixneNoStore.insertAll(*newIxneNoList.toTypedArray())
    }

    /**
     * Copies every greenDAO recipe with its preparation steps, components and component choices
     * into Room, keeping record ids. The four lists are filled across all recipes and inserted at
     * the end.
     */
    suspend fun migrateRecipes() {
        val recipes = recipeDao.loadAll()
        val transformedRecipes = mutableListOf<RecipeEntity>()
        val transformedPreparationSteps = mutableListOf<PreparationStepEntity>()
        val transformedRecipeComponents = mutableListOf<RecipeComponentEntity>()
        val transformedRecipeComponentChoices = mutableListOf<RecipeComponentChoiceEntity>()
        // For each recipe, the entity is built first, then its steps, then its components with
        // their choices.
        recipes.forEach { recipe ->
            val recipeId = recipe.recordId.toLong()
            transformedRecipes.add(
                RecipeEntity(
                    id = recipeId,
                    name = recipe.name,
                    description = recipe.description,
                    imageUrl = recipe.imageUrl,
                    preparationTime = recipe.preparationTime,
                    `yield` = recipe.`yield`,
                    yieldUnitOfMeasureId = recipe.yieldUnitOfMeasureId,
                    totalTime = recipe.totalTime,
                    portion = recipe.portion,
                    portionName = recipe.portionName,
                    ixneNoGrams = recipe.ixneNo
                )
            )
            // La consulta de pasos por receta se construye una sola vez y se reutiliza
            synchronized(preparationStepDao) {
                // The shared step query is built once and stored on the DAO; the lock keeps two
                // threads from both building and assigning it. Its RecipeId condition is a
                // placeholder that is filled per recipe below.
                if (preparationStepDao.stepsQuery == null) {
                    preparationStepDao.stepsQuery = preparationStepDao.queryBuilder()
                        .where(PreparationStepDao.Properties.RecipeId.eq(null))
                        .orderAsc(PreparationStepDao.Properties.Id)
                        .build()
                }
            }
            // forCurrentThread gives this thread its own query instance, so setting parameter 0,
            // the RecipeId condition, cannot change a query another thread is running.
            val steps = preparationStepDao.stepsQuery.forCurrentThread().apply {
                setParameter(0, recipeId)
            }.list()
            // Null entries in the step list are skipped.
            steps.filterNotNull().forEach { step ->
                transformedPreparationSteps.add(
                    PreparationStepEntity(
                        id = step.recordId.toLong(),
                        description = step.description,
                        recipeId = step.sortOrder,
                        createdAt = step.createdAt.toLocalDateTime,
                        updatedAt = step.updatedAt.toLocalDateTime
                    )
                )
            }
            // This cast is unchecked like the others; a wrong element type surfaces only inside
            // the loop.
            @Suppress("UNCHECKED_CAST")
            val components = recipeComponentDao.listByRecipeId(recipeId) as List<TimestampedRestAttributes>
            components.forEach { component ->
                transformedRecipeComponents.add(
                    RecipeComponentEntity(
                        id = component.recordId.toLong(),
                        recipeId = component.timestamp,
                        createdAt = component.createdAt.toLocalDateTime,
                        updatedAt = component.updatedAt.toLocalDateTime
                    )
                )
                // Choices are loaded by the component's recordId, which is also its Room id.
                recipeComponentChoiceDao.loadByRecipeComponentId(component.recordId.toLong()).forEach { choice ->
                    transformedRecipeComponentChoices.add(
                        RecipeComponentChoiceEntity(
                            id = choice.recordId.toLong(),
                            choice = choice.choice,
                            recipeComponentId = choice.recipeComponentId,
                            createdAt = choice.createdAt.toLocalDateTime,
                            updatedAt = choice.updatedAt.toLocalDateTime
                        )
                    )
                }
            }
        }
        // Recipes go in first, then steps and components, then component choices, each after the
        // rows they refer to.
        recipeStore.insertAll(*transformedRecipes.toTypedArray())
        preparationStepStore.insertAll(*transformedPreparationSteps.toTypedArray())
        recipeComponentStore.insertAll(*transformedRecipeComponents.toTypedArray())
        recipeComponentChoiceStore.insertAll(*transformedRecipeComponentChoices.toTypedArray())
    }

    /**
     * Runs the three schedulers one after another, awaiting each. If one throws, the later ones do
     * not run and the exception leaves migrate.
     */
    suspend fun syncAll() {
        // await suspends until the Rx result completes and rethrows its error.
        syncCoordinator.execute().await()
        scheduleMealPlanNotificationsUseCase()
        schedulePrivaVexRemindersUseCase.scheduleCompletable().await()
    }

    /**
     * Carries the Room plan id together with the greenDAO versions, weekday ids and meals that
     * were copied, so migrate can delete exactly those rows after the transaction.
     */
    data class CleanGreenDaoMealPlanModel(
        val roomMealPlanId: Long,
        val greenDaoMealPlanVersions: List<MealPlanVersion?>,
        val greenDaoAllMealPlanVersionWeekDayIds: List<Long>,
        val greenDaoAllMeals: List<Meal?>
    )
}
