package meal.manager

import app.meal.Meal
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The meals of the meal plan versions stored on this device.
 */
interface MealSource {

    /** The stored meal with the given id; empty when it is not stored. */
    fun observeValidMeals(mealId: Long): Maybe<Meal>

    /** The ids of the meals of a meal plan version, by time of day. */
    fun getMealIds(mealPlanVersionId: Long): Single<List<Long>>

    /** The last meal of the day of a meal plan version; empty when the version has no meals. */
    fun getLastMeal(mealPlanVersionId: Long): Observable<Meal>

    /** The meal's zero-based place among its plan version's meals of the same type; null for an unknown meal. */
    suspend fun getMealTypePosition(mealId: Long): Long?
}
