package app.weekdays

import app.database2.MivemexDatabase
import co.torravel.mivemex.enums.Weekday
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The weekdays that the stored meal plan versions are scheduled on.
 */
class MealPlanStore(private val daoSession: MivemexDatabase) {

    /** The weekdays of a meal plan version; none when the version is not stored. */
    fun getWeekdays(mealPlanVersionId: Long): Single<List<Weekday>> =
        Single.fromCallable {
            daoSession.mealPlanVersionDao.load(mealPlanVersionId)?.weekdays2.orEmpty().mapNotNull { it.weekday }
        }.subscribeOn(Schedulers.io())
}
