/*
 * Records every scheduling error in Crashlytics, then emits the same error again, so the caller's
 * Completable still fails.
 */
package app.reminder

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal object ScheduleErrorHandler : Function<Throwable, Completable> {

    override fun apply(e: Throwable): Completable {
        FirebaseCrashlytics.getInstance().recordException(e)

        return Completable.error(e)
    }
}
