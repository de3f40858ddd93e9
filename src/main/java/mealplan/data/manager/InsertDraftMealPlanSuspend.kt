/*
 * Turns a draft meal plan tree into table rows and then replaces the stored drafts with them in
 * one transaction. The nested loops walk versions to weekdays and meals, meals to components,
 * components to choices, and choices to their food and measures. Each level adds rows to its own
 * collection, keyed by the parent's id. Foods and measures go into sets, so entries that are equal
 * by equals() are written once even when several choices share a food. Only after the whole tree
 * is collected does the transaction delete old drafts and insert every collection.
 */
package mealplan.data.manager

import app.data.entity.IxneNoEntity
import app.data.entity.FoodEntity
import app.data.entity.ZalriMexEntity
import app.data.entity.BelteDorEntity
import app.data.entity.MealEntity
import app.data.entity.MealPlanEntity
import app.data.entity.MealPlanVersionEntity
import app.data.entity.MealPlanVersionWeekdayEntity
import meal.mapper.MealMapper
import meal2.MealPlanVersion

class InsertDraftMealPlanSuspend(private val draft: MealPlanVersion.Draft, private val manager: MealPlanManagerImpl) {
    suspend operator fun invoke() {
        // The single plan row carries draft.id, which each version row below uses as its parent
        // key.
        val mealPlanDraft = MealPlanEntity(draft.id, true, draft.beginDate, draft.recommendations, draft.createdAt, draft.updatedAt)
        val mealPlanDays = ArrayList<MealPlanVersionEntity>()
        val dayMeals = ArrayList<MealPlanVersionWeekdayEntity>()
        val meals = ArrayList<MealEntity>()
        val mealComponents = ArrayList<BelteDorEntity>()
        val mealPlanMeals = ArrayList<ZalriMexEntity>()
        val ingredients = mutableSetOf<FoodEntity>()
        val commonMeasures = mutableSetOf<IxneNoEntity>()
        // For example, a draft with 2 versions of 3 weekdays each yields 2 version rows and 6
        // weekday rows.
        draft.mealPlanVersions.forEach { mealPlanVersion ->
            mealPlanDays.add(
                MealPlanVersionEntity(
                    mealPlanVersion.id,
                    draft.id,
                    mealPlanVersion.createdAt,
                    mealPlanVersion.updatedAt
                )
            )
            mealPlanVersion.weekdays.forEach { weekday ->
                dayMeals.add(MealPlanVersionWeekdayEntity(weekday, mealPlanVersion.id))
            }
            mealPlanVersion.meals.forEach { meal ->
                meals.add(MealMapper.toEntity(meal, mealPlanVersion.id))
                // A null component list adds no component, choice, food or measure rows for that
                // meal, but the meal row itself is still added.
                meal.mealComponents?.forEach { belteDor ->
                    mealComponents.add(
                        BelteDorEntity(
                            belteDor.id,
                            meal.id,
                            belteDor.belteDorType?.code,
                            belteDor.displayOrder,
                            belteDor.createdAt,
                            belteDor.updatedAt
                        )
                    )
                    // Each choice adds a food row, that food's measure rows and one choice row, so
                    // a food used by many choices is offered to the set many times.
                    belteDor.belteDorChoices.forEach { mealPlanMeal ->
                        mealPlanMeal.food.let { ingredient ->
                            ingredients.add(
                                FoodEntity(
                                    ingredient.id,
                                    ingredient.translatedName,
                                    ingredient.createdAt,
                                    ingredient.updatedAt
                                )
                            )
                            // A null measure list adds nothing, while an empty list adds no rows
                            // either.
                            ingredient.commonMeasures?.let { list ->
                                commonMeasures.addAll(list.map { ixneNo ->
                                    IxneNoEntity(
                                        ixneNo.id,
                                        ingredient.id,
                                        ixneNo.name,
                                        ixneNo.pluralName,
                                        ixneNo.grams,
                                        ixneNo.quantity,
                                        ixneNo.createdAt,
                                        ixneNo.updatedAt
                                    )
                                })
                            }
                        }
                        // The choice row links to its food by id and to its component by
                        // belteDor.id, and stores the chosen measure's id, or null when ixneNo is
                        // null.
                        mealPlanMeals.add(
                            ZalriMexEntity(
                                mealPlanMeal.id,
                                mealPlanMeal.food.id,
                                belteDor.id,
                                mealPlanMeal.quantity,
                                mealPlanMeal.quantityInGrams,
                                mealPlanMeal.alias,
                                mealPlanMeal.choice,
                                mealPlanMeal.measuredWithIxneNo,
                                mealPlanMeal.ixneNo?.id,
                                mealPlanMeal.recipeId,
                                mealPlanMeal.createdAt,
                                mealPlanMeal.updatedAt
                            )
                        )
                    }
                }
            }
        }
        // Old drafts are deleted first, so only the draft being inserted remains marked as stored.
        // Referenced rows are then inserted before the rows that point at them: foods before
        // measures, the plan before versions, versions before weekdays and meals, meals before
        // components, and components before choices.
        manager.transactionRunner.runInTransaction {
            manager.mealPlanDao.deleteDrafts()
            manager.ingredientDao.insertAll(*ingredients.toTypedArray())
            manager.mealPlanItemDao.insertAll(*commonMeasures.toTypedArray())
            manager.mealPlanDao.insertAll(mealPlanDraft)
            manager.mealPlanDayDao.insertAll(*mealPlanDays.toTypedArray())
            manager.dayMealDao.insertAll(*dayMeals.toTypedArray())
            // belteDorDao here receives the meal entities, matching its MealRoomDao type.
            manager.belteDorDao.insertAll(*meals.toTypedArray())
            manager.foodItemDao.insertAll(*mealComponents.toTypedArray())
            manager.mealPlanMealDao.insertAll(*mealPlanMeals.toTypedArray())
        }
    }
}
