/*
 * Background worker for a like push payload. It goes on only when notifications may be created,
 * then maps the input type id to an activity type and hands a known type to the mapper, which
 * enqueues the matching like work. A step that filters out its value completes empty, and the
 * worker still reports success.
 */
package co.torravel.mivemex.activitiy.worker

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import co.torravel.mivemex.enums.FollowUpActivityType
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.stream.Stream
import app.push.like.ValidIdFilter
import notifications.CanCreateNotificationsUseCase
import predicates.IdMatchPredicate

class HandleLikeOnPatientActivityPushNotificationPayloadWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val canCreateNotificationsUseCase: CanCreateNotificationsUseCase
) : RxWorker(appContext, workerParams) {

    /**
     * Success is returned whether or not anything was enqueued; only an error in the chain makes
     * the Single fail.
     */
    override fun createWork(): Single<Result> =
        canCreateNotificationsUseCase
            .canCreate()
            .filter(TruthyBooleanPredicate)
            .flatMapCompletable {
                // A missing type id defaults to -1; when no enum value matches, UNKNOWN is chosen
                // and then dropped by the known-type filter.
                Single.just(
                    Stream.of(*FollowUpActivityType.values())
                        .filter(IdMatchPredicate(inputData.getInt("param_activity_like_type_id", -1)))
                        .findFirst()
                        .orElse(FollowUpActivityType.UNKNOWN)
                )
                    .filter(KnownActivityTypePredicate)
                    .subscribeOn(Schedulers.io())
                    .flatMapCompletable(LikeActivityTypeMapper(this))
            }
            .andThen(Single.just(Result.success()))

    internal fun getActivityResourceId(): Maybe<Long> =
        Single.just(inputData.getLong("param_activity_resource_id", -1L))
            .filter(ValidIdFilter)

    internal object TruthyBooleanPredicate : Predicate<Boolean> {
        override fun test(value: Boolean): Boolean = value
    }
}
