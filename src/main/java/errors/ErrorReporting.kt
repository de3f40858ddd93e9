package errors

import androidx.work.ListenableWorker
import co.torravel.mivemex.util.restclient.RetrofitException
import errors.mapping.ErrorPredicates
import errors.mapping.ErrorReportingMapper
import io.reactivex.rxjava3.core.Single
import logging.AppLogger

/** Whether the error is a network failure, as [ErrorPredicates.isNetworkError] tells. */
val Throwable.isNetworkError: Boolean
    @JvmName("isNetworkErrorProperty") get() = ErrorPredicates.isNetworkError(this)

fun Throwable.isNetworkError(): Boolean = ErrorPredicates.isNetworkError(this)

/** Whether the server answered with a 5xx status. */
fun Throwable.isServerError(): Boolean =
    this is RetrofitException && kind == RetrofitException.Kind.HTTP && response != null && response.code() >= 500

/** Hands the error to the app's error log. */
fun Throwable.report() {
    AppLogger.getInstance().recordException(this)
}

/** Reports the errors that are neither network nor 401 errors, and passes every error on. */
fun Single<ListenableWorker.Result>.reportErrors(): Single<ListenableWorker.Result> =
    onErrorResumeNext(ErrorReportingMapper)
