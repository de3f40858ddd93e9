package dao.callables

import app.mealplan2.MealPlanVersionEntity
import java.util.concurrent.Callable

/**
 * The meal plan version with the given id as stored on this device, or null when it is not
 * stored.
 */
internal class DaoDiaryCallable(
    private val repository: DaoDiaryRepository,
    private val mealPlanVersionId: Long
) : Callable<MealPlanVersionEntity?> {

    override fun call(): MealPlanVersionEntity? = repository.daoSession.mealPlanVersionDao.load(mealPlanVersionId)
}
