/*
 * Records only errors that isOtherError accepts to Crashlytics, then always re-emits the same
 * error, so later handlers still receive it.
 */
package errors.mapping

import androidx.work.ListenableWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object ErrorReportingMapper : Function<Throwable, Single<ListenableWorker.Result>> {

    override fun apply(e: Throwable): Single<ListenableWorker.Result> {

        if (e.isOtherError()) {

            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }

        return Single.error(e)
    }
}
