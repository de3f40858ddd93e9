/*
 * Downloads the goals for one day index and replaces the local waterIntakeGoal table with them.
 * WaterIntakeGoalFilter then decides on a follow-up, and a local update broadcast is sent last.
 */
package app.waterintake2

import android.database.sqlite.SQLiteDatabase
import app.systemevents.BroadcastHelper
import co.torravel.mivemex.waterintakegoal.WaterIntakeGoal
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
        // The dayIndex result's data list is read into local goals before reaching the filter.
        val goals = remoteApi.dao.index(dayIndex).map { response -> response.data }
            .map { elements -> elements.map { it.getModel(WaterIntakeGoal::class.java) } }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
        return goals.map { list ->
            val session = remoteApi.database
            val db = session.database.rawDatabase as SQLiteDatabase
            val dao = session.waterIntakeGoalDao
            // deleteAll and insertOrReplaceInTx share one transaction; if either throws,
            // endTransaction in finally runs without the success mark, so the old rows stay.
            db.beginTransaction()
            try {
                dao.deleteAll()
                dao.insertOrReplaceInTx(list)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            list
        }
            .flatMapCompletable(WaterIntakeGoalFilter(repository, previousWaterIntakeGoal))
            .andThen(Completable.fromCallable {
                BroadcastHelper.sendLocalBroadcast(repository.context, 1, "water_intake_log.update")
            })
    }
}
