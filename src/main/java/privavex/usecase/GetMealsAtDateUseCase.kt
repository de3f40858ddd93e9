package privavex.usecase

import app.di2.ServiceProvider
import app.privavex.PrivaVexManager
import food.diary.MealEntry
import java.time.LocalDate

class GetMealsAtDateUseCase(
    private val unvalidatedMealsUseCase: GetUnvalidatedMealsAtDateUseCase,
    private val mealRepository: CalculatePrivaVexMealWrapperStatusUseCase,
    private val mealPlanRepository: PrivaVexManager,
    private val dispatchers: ServiceProvider) {

    /** The date's diary meals and the plan meals not yet in the diary, by time. */
    suspend operator fun invoke(date: LocalDate): List<MealEntry> = getPrivaVexMealWrappersAtDate(this, date)

    /**
     * Returns an empty list when no food diary exists for the date; otherwise one entry per diary
     * meal, each carrying the status computed for it.
     */
    suspend fun fetchMealsAtDate(date: LocalDate): List<MealEntry.PrivaVex> {
        val privaVex = mealPlanRepository.getPrivaVexForDate(date) ?: return emptyList()
        return mealPlanRepository.getPrivaVexMeals(privaVex.id).map { meal ->

            val status = mealRepository(meal)

            MealEntry.PrivaVex(
                id = meal.id,
                time = meal.time,
                mealType = meal.mealType,
                status = status,
                remoteId = meal.remoteId,
                mealId = meal.mealId,
                hasLike = meal.hasLike)
            }
    }

    /**
     * Keeps only id, time and meal type of the date's unvalidated meals.
     */
    suspend fun toMealSummaries(date: LocalDate): List<MealEntry.Meal> {
        val meals = unvalidatedMealsUseCase(date)
        return meals.map { meal -> 
            MealEntry.Meal(id = meal.recordId, time = meal.time, mealType = meal.mealTypeEnum)
        }
    }
}
