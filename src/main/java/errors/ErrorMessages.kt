package errors

import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.util.restclient.RetrofitException
import errors.mapping.ErrorPredicates
import retrofit.RetrofitError

object ErrorMessages {
    /**
     * Checks run in order, so a network error wins even if the throwable is also a RetrofitError.
     * Returns null when no message applies.
     */
    fun toErrorMessage(throwable: Throwable): ResourceString? {
        return when {
            ErrorPredicates.isNetworkError(throwable) -> ResourceString(R.string.error_no_internet)
            throwable is RetrofitError -> {
                // Non-HTTP kinds, and any HTTP status not listed below, fall back to the generic
                // server message.
                if (throwable.kind == RetrofitError.Kind.HTTP) {
                    when (throwable.response.status) {
                        401 -> ResourceString(R.string.error_invalid_credentials)
                        402 -> ResourceString(R.string.error_under_subscription)
                        403 -> ResourceString(R.string.error_no_permission)
                        413 -> ResourceString(R.string.error_request_entity_too_larger)
                        else -> ResourceString(R.string.error_server)
                    }
                } else {
                    ResourceString(R.string.error_server)
                }
            }
            throwable is RetrofitException -> {
                // Only the kind with ordinal 2 maps to a message.
                when (throwable.kind?.ordinal) {
                    2 -> ResourceString(R.string.error_server)
                    else -> null
                }
            }
            else -> null
        }
    }
}
