/*
 * Hands each list on unchanged as an Iterable, so flattenAsObservable emits the versions one at a
 * time.
 */
package privavex.usecase

import app.mealplan2.MealPlanVersionEntity
import io.reactivex.rxjava3.functions.Function

object ListToIterableMapper : Function<List<MealPlanVersionEntity>, Iterable<MealPlanVersionEntity>> {
    override fun apply(t: List<MealPlanVersionEntity>): Iterable<MealPlanVersionEntity> = t
}
