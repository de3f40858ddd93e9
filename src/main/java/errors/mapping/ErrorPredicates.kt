package errors.mapping

import co.torravel.mivemex.exceptions.NoNetworkException
import co.torravel.mivemex.util.restclient.RetrofitException
import retrofit.RetrofitError

fun Throwable.isNetworkError(): Boolean {

    // Three exception types count as network errors: the wrapper's own check, a legacy
    // RetrofitError of kind NETWORK, and NoNetworkException.
    return (this is RetrofitException && this.isNetworkFailure())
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
