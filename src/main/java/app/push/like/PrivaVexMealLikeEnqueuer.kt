package app.push.like

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import co.torravel.mivemex.fooddiarymeal.worker.HandleLikeOnPrivaVexMealWorker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import co.torravel.mivemex.fooddiarymeal.network.PrivaVexMealLikePushNotificationPayload
import util.JsonUtils

/**
 * Queues the like on the food diary meal with remote id [apply]'s argument: the pushed like's input (liked-at
 * time and the rest) goes on to HandleLikeOnPrivaVexMealWorker with the id, and the meal's date and type from the
 * like's meta, under its own keys.
 */
class PrivaVexMealLikeEnqueuer(private val worker: ListenableWorker) : Function<Long, Completable> {
    override fun apply(remoteId: Long): Completable = Completable.fromAction {
        val meta = JsonUtils.parseOrNull(PrivaVexMealLikePushNotificationPayload::class.java, worker.inputData.getString("param_activity_meta"))
        val input = Data.Builder().putAll(worker.inputData).putLong("param_food_diary_meal_remote_id", remoteId)
        meta?.let { input.putString("param_food_diary_date_time_timestamp", it.date).putInt("param_meal_type_id", it.mealTypeId) }
        WorkManager.getInstance(worker.applicationContext)
            .enqueue(OneTimeWorkRequest.Builder(HandleLikeOnPrivaVexMealWorker::class.java).setInputData(input.build()).build())
    }
}
