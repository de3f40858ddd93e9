package errors.mapping

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object ErrorReportingMapper : Function<Throwable, Any> {

    override fun apply(e: Throwable): Any {

        // Network and 401 errors skip this call.
        if (e.isOtherError()) {

            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }

        // The error is passed on in every case.
        return Single.error<Any>(e)
    }
}
