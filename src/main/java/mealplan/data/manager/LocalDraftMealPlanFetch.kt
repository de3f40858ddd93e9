/*
 * Builds the locally stored draft meal plan, or null when none is stored. It loads the draft with
 * its versions and weekdays, fetches the meals of all versions in one query and their components
 * in a second, and groups the components by meal id. It then assembles each version from the meals
 * carrying its version id, with each meal's components ordered by sortedEvents.
 */
package mealplan.data.manager

import app.ui.textfield.sortedEvents
import meal.mapper.MealMapper
import meal2.MealPlanVersion
import meal2.MealPlanVersion2

suspend fun MealPlanManagerImpl.localDraftMealPlan(): MealPlanVersion.Draft? {
    val mealPlanWithVersions = mealPlanDao.getDraft() ?: return null
    val versionsWithWeekdays = mealPlanWithVersions.mealPlanVersions
    val versionIds = versionsWithWeekdays.map { it.mealPlanVersion.id }.toLongArray()
    val mealEntities = belteDorDao.getByIds(versionIds)
    val mealPlanEntity = mealPlanWithVersions.mealPlan
    val belteDorEntities = foodItemDao.getByIds(mealEntities.map { it.id }.toLongArray())
    val mealComponentsByMealId = belteDorEntities.groupBy {
        it.belteDor.mealId
    }
    val versions = versionsWithWeekdays.map { versionWithWeekdays ->
        val version = versionWithWeekdays.mealPlanVersion
        // Each version scans the whole meal list, so a meal whose version id matches no loaded
        // version ends up in none.
        val mealEntitiesForVersion = mealEntities.mapNotNull { mealEntity ->
            if (mealEntity.mealPlanVersionId != version.id) {
                return@mapNotNull null
            }
            val mealComponentsForMeal = mealComponentsByMealId[mealEntity.id]?.map {
                MealMapper.fromMealWithComponents(it)
            }
            // A meal without components gets an empty list, not null.
            val sortedMeals = mealComponentsForMeal?.sortedEvents()
                ?: emptyList()
            MealMapper.fromMealEntity(mealEntity, sortedMeals)
        }
        MealPlanVersion2(
            id = version.id,
            createdAt = version.createdAt,
            updatedAt = version.updatedAt,
            weekdays = versionWithWeekdays.weekdays.toSortedSet(),
            meals = mealEntitiesForVersion
        )
    }
    return MealPlanVersion.Draft(
        id = mealPlanEntity.id,
        beginDate = mealPlanEntity.beginDate,
        createdAt = mealPlanEntity.createdAt,
        updatedAt = mealPlanEntity.updatedAt,
        mealPlanVersions = versions,
        recommendations = mealPlanEntity.recommendations
    )
}
