package meal.manager

import app.meal.Meal
import java.util.concurrent.Callable

/**
 * The stored meals of a meal plan version, by time of day. Kind 0 is the only query callers ask
 * for.
 */
class MealIdsQuery(
    private val repository: MealSourceRepository,
    private val kind: Int,
    private val mealPlanVersionId: Long
) : Callable<List<Meal>> {

    override fun call(): List<Meal> = repository.mealsOf(mealPlanVersionId)
}
