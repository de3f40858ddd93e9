package dao.callables

import app.database2.MivemexDatabase
import app.mealplan2.MealPlanVersionEntity
import co.torravel.mivemex.mealplanversion.MealPlanVersionDao
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import java.util.concurrent.Callable

internal class DaoDiaryRepository(@JvmField val daoSession: MivemexDatabase) : DiaryRepository {

    /**
     * Looks up the meal plan version for localDate through the session's meal plan version DAO.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getDiaryByDate(localDate: LocalDate): Maybe<MealPlanVersionEntity> =
        Maybe.fromCallable(QueryCallable(0, this, localDate) as Callable<MealPlanVersionEntity>)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

    /** The stored versions of a meal plan (the reminders of each are scheduled on its weekdays). */
    fun getMealPlanVersions(mealPlanId: Long): Single<List<MealPlanVersionEntity>> =
        Single.fromCallable<List<MealPlanVersionEntity>> {
            daoSession.mealPlanVersionDao.queryBuilder()
                .where(MealPlanVersionDao.Properties.MealPlanId.eq(mealPlanId))
                .list()
        }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
}
