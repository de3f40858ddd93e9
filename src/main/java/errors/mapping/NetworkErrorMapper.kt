package errors.mapping

import androidx.work.ListenableWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object NetworkErrorMapper : Function<Throwable, Single<ListenableWorker.Result>> {

    override fun apply(e: Throwable): Single<ListenableWorker.Result> {

        // Network errors become a retry result so WorkManager reruns the work, and other errors
        // pass through unchanged.
        return if (e.isNetworkError()) {

            Single.just(ListenableWorker.Result.retry())

        } else {

            Single.error(e)
        }
    }
}
