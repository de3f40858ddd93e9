package app.waterintake2

import app.conversation2.ResponseMapper
import app.conversation2.ResultMapper
import privavex.mapping.ResultErrorMapper
import app.patient2.ShoppingListCallable
import co.torravel.mivemex.enums.WaterIntake
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class WaterIntakeGoalSaver(
    private val repository: WaterIntakeRepository,
    private val dayIndex: Long
) :
    Function<Notification<WaterIntake>, Completable> {

    override fun apply(previousWaterIntakeGoal: Notification<WaterIntake>): Completable {
        val remoteApi = repository.remoteApi
        // The dayIndex result goes through ResponseMapper, then ResultErrorMapper, before reaching
        // the filter.
        val goals = remoteApi.dao.index(dayIndex).map(ResponseMapper(4)).map(ResultErrorMapper(5))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
        // Goals for dayIndex reach WaterIntakeGoalFilter together with the previous goal.
        return goals.map(ResultMapper(remoteApi, 5))
            .flatMapCompletable(WaterIntakeGoalFilter(repository, previousWaterIntakeGoal))
            .andThen(Completable.fromCallable(ShoppingListCallable(repository, 3)))
    }
}
