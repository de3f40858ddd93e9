package errors.mapping

import co.torravel.mivemex.exceptions.NoNetworkException
import co.torravel.mivemex.util.restclient.RetrofitException
import retrofit.RetrofitError

fun Throwable.isNetworkError(): Boolean {

    // Three exception types count as network errors: the wrapper's own check, a legacy
    // RetrofitError of kind NETWORK, and NoNetworkException.
    return (this is RetrofitException && this.isNetworkError())
        || (this is RetrofitError && this.kind == RetrofitError.Kind.NETWORK)
        || (this is NoNetworkException)
}

fun Throwable.isUnauthorizedError(): Boolean {

    // A legacy RetrofitError counts only when it is of kind HTTP with status 401.
    return (this is RetrofitException && this.isUnauthorized())
        || (this is RetrofitError
        && this.kind == RetrofitError.Kind.HTTP
        && this.response.status == 401)
}

/**
 * This is the complement of the two predicates above, so widening either one narrows it.
 */
fun Throwable.isOtherError(): Boolean = !isNetworkError() && !isUnauthorizedError()

/**
 * The predicates above for callers that name them through this object.
 */
object ErrorPredicates {

    @JvmStatic
    fun isNetworkError(e: Throwable): Boolean = e.isNetworkError()

    @JvmStatic
    fun isUnauthorizedError(e: Throwable): Boolean = e.isUnauthorizedError()

    @JvmStatic
    fun isOtherError(e: Throwable): Boolean = e.isOtherError()

    /** Network and 401 errors are handled where they occur; only other errors are reported. */
    @JvmStatic
    fun isHandled(e: Throwable): Boolean = !e.isOtherError()
}
