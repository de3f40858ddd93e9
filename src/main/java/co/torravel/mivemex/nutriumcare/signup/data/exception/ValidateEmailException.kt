/*
 * A runtime exception for email validation failures, carrying a message and an optional cause.
 */
package co.torravel.mivemex.nutriumcare.signup.data.exception

import co.torravel.mivemex.util.restclient.RetrofitException

class ValidateEmailException : RuntimeException {
    constructor(message: String, exception: RetrofitException?) : super(message, exception)
    constructor(message: String?, exception: Throwable?) : super(message, exception)
}
