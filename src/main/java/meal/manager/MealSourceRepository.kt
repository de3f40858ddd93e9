/*
 * Answers the MealSource queries from the database session's meal DAO. The id list, the last meal
 * and the type position all read a version's meals through mealsOf, which MealIdsQuery also calls,
 * so they share one order. The Rx methods read only when subscribed, while getMealTypePosition
 * switches to the IO dispatcher.
 */
package meal.manager

import app.database2.MivemexDatabase
import app.meal.Meal
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [MealSource] on the greenDAO session; every query runs on the io scheduler.
 */
class MealSourceRepository(private val daoSession: MivemexDatabase) : MealSource {

    /**
     * Maybe.defer repeats the load on each subscription, and a null load becomes an empty Maybe
     * rather than reaching Maybe.just.
     */
    override fun observeValidMeals(mealId: Long): Maybe<Meal> =
        Maybe.defer { daoSession.mealDao.load(mealId)?.let { Maybe.just(it) } ?: Maybe.empty() }
            .subscribeOn(Schedulers.io())

    /**
     * Meals with a null recordId are dropped, so the list can be shorter than the version's meals.
     */
    override fun getMealIds(mealPlanVersionId: Long): Single<List<Long>> =
        Single.fromCallable { mealsOf(mealPlanVersionId).mapNotNull { it.recordId } }
            .subscribeOn(Schedulers.io())

    /**
     * takeLast(1) gives an empty list for a version without meals, so the Observable completes
     * with no item instead of failing.
     */
    override fun getLastMeal(mealPlanVersionId: Long): Observable<Meal> =
        Single.fromCallable { mealsOf(mealPlanVersionId).takeLast(1) }
            .flatMapObservable { Observable.fromIterable(it) }
            .subscribeOn(Schedulers.io())

    override suspend fun getMealTypePosition(mealId: Long): Long? = withContext(Dispatchers.IO) {
        // An unknown meal id returns null before its version's meals are read.
        val meal = daoSession.mealDao.load(mealId) ?: return@withContext null
        // Only meals of the same type are counted, in mealsOf order. For example, types [A, B, A]
        // with this meal third gives 1. A meal missing from that list gives -1, which becomes
        // null.
        mealsOf(meal.mealPlanVersionId).filter { it.mealType == meal.mealType }
            .indexOfFirst { it.recordId == mealId }.takeIf { it >= 0 }?.toLong()
    }

    /** The version's meals, ordered by their start time (see MealDao.loadMealsByPlanVersion). */
    @Suppress("UNCHECKED_CAST")
    internal fun mealsOf(mealPlanVersionId: Long): List<Meal> =
        daoSession.mealDao.loadMealsByPlanVersion(mealPlanVersionId) as List<Meal>
}
