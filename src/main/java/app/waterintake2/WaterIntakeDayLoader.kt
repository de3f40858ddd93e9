/*
 * Produces, for each day index, a Completable that reads the current goal through QueryCallable,
 * then hands it, wrapped as a Notification, to WaterIntakeGoalSaver.
 */
package app.waterintake2

import dao.callables.QueryCallable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import co.torravel.mivemex.waterintakegoal.WaterIntakeGoal
import java.time.LocalDate

class WaterIntakeDayLoader(private val repository: WaterIntakeRepository) :
    Function<Long, Completable> {

    override fun apply(index: Long): Completable {
        val remoteApi = repository.remoteApi
        val goals = Maybe.fromCallable(QueryCallable(2, remoteApi, LocalDate.now()))
        val previousWaterIntakeGoal = goals.map { (it as WaterIntakeGoal).waterIntake }
            .subscribeOn(Schedulers.io())
            .materialize()
        return previousWaterIntakeGoal.flatMapCompletable(WaterIntakeGoalSaver(repository, index))
    }
}
