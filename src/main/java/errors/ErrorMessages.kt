/*
 * Maps a throwable to a user-facing string resource, or null when none applies.
 * ErrorPredicates.isNetworkError is checked first, so whatever it matches gets the network message
 * regardless of class; HTTP RetrofitErrors map statuses 401, 402, 403 and 413 to their own
 * strings.
 */
package errors

import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.util.restclient.RetrofitException
import errors.mapping.ErrorPredicates
import retrofit.RetrofitError

object ErrorMessages {
    fun toErrorMessage(throwable: Throwable): ResourceString? {
        return when {
            ErrorPredicates.isNetworkError(throwable) -> ResourceString(R.string.error_network)
            // Any other RetrofitError, such as HTTP status 500 or a non-HTTP kind that is not a
            // network error, gets the default message and never null.
            throwable is RetrofitError -> {
                if (throwable.kind == RetrofitError.Kind.HTTP) {
                    when (throwable.response.status) {
                        401 -> ResourceString(R.string.error_http_code_401)
                        402 -> ResourceString(R.string.error_http_code_402)
                        403 -> ResourceString(R.string.error_http_code_403)
                        413 -> ResourceString(R.string.error_http_code_413)
                        else -> ResourceString(R.string.error_default)
                    }
                } else {
                    ResourceString(R.string.error_default)
                }
            }
            throwable is RetrofitException -> {
                // Only the kind with ordinal 2 maps to a message.
                when (throwable.kind?.ordinal) {
                    2 -> ResourceString(R.string.error_default)
                    else -> null
                }
            }
            else -> null
        }
    }
}
