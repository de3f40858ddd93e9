/*
 * Maps an activity type to the completable that enqueues its like, choosing an enqueuer by enum
 * ordinal and feeding it the worker's resource id.
 */
package co.torravel.mivemex.activitiy.worker

import co.torravel.mivemex.enums.FollowUpActivityType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import app.push.like.PrivaVexMealLikeEnqueuer
import app.push.like.MeasurementLikeEnqueuer
import app.push.like.PhysicalActivityLogLikeEnqueuer

internal class LikeActivityTypeMapper(val worker: HandleLikeOnPatientActivityPushNotificationPayloadWorker) :
    Function<FollowUpActivityType, Completable> {

    // Only these activity types have a like to handle; any other completes at once
    override fun apply(activityType: FollowUpActivityType): Completable =
        when (worker.run { activityType.ordinal }) {
            // Ordinals are positional, so reordering the enum changes which enqueuer runs; a
            // resource id rejected by ValidIdFilter empties the Maybe, which then completes
            // without enqueueing.
            1 -> worker.getActivityResourceId().flatMapCompletable(PrivaVexMealLikeEnqueuer(worker))
            2 -> worker.getActivityResourceId().flatMapCompletable(PhysicalActivityLogLikeEnqueuer(worker))
            3 -> worker.getActivityResourceId().flatMapCompletable(MeasurementLikeEnqueuer(worker))
            else -> Completable.complete()
        }

}
