/*
 * Lists the plan meals for a date. When a record exists for the date, the meals of its plan
 * version are returned, minus those already linked to that record. Otherwise the meals of the
 * diary found for the date are returned, or an empty list if there is none. The meal query runs as
 * an Rx Single on the IO scheduler and is awaited from the coroutine.
 */
package privavex.usecase

import app.di2.ServiceProvider
import app.privavex.PrivaVexManager
import app.meal.Meal
import dao.callables.DiaryRepository
import privavex.PrivaVex
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import meal.manager.MealIdsQuery
import meal.manager.MealSource
import meal.manager.MealSourceRepository

class GetUnvalidatedMealsAtDateUseCase(
    private val mealPlanSource: MealSource,
    private val planVersionSource: DiaryRepository,
    private val mealPlanRepository: PrivaVexManager,
    private val dispatchers: ServiceProvider) {

    suspend operator fun invoke(date: LocalDate): List<Meal> =
        withContext(dispatchers.primary) {
            mealPlanRepository.getPrivaVexForDate(date)?.let { privaVex ->
                getUnvalidatedMealsInPrivaVex(privaVex)
            } ?: getMealPlanVersionAtDate(date)
        }

    suspend fun getMealPlanVersionAtDate(date: LocalDate): List<Meal> {
        val planVersion = planVersionSource.getDiaryByDate(date).awaitSingleOrNull() ?: return emptyList()
        return getMealsInMealPlanVersion(planVersion.recordId)
    }

    suspend fun getUnvalidatedMealsInPrivaVex(privaVex: PrivaVex): List<Meal> {
        // A record with no plan version id yields no meals.
        val mpVersionId = privaVex.mealPlanVersionId ?: return emptyList()
        val meals = getMealsInMealPlanVersion(mpVersionId)
        // Keeps a meal only when no entry is linked to it under this record's id, which costs one
        // lookup per meal.
        return meals.filter { meal ->
            mealPlanRepository.getPrivaVexByMealPlan(privaVex.id, meal.recordId) == null
        }
    }

    private suspend fun getMealsInMealPlanVersion(mealPlanVersionId: Long): List<Meal> =
        Single.fromCallable(MealIdsQuery(mealPlanSource as MealSourceRepository, 0, mealPlanVersionId))
            .subscribeOn(Schedulers.io())
            .await()

}
