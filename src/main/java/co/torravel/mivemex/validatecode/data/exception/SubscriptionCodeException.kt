/*
 * Defines an abstract unchecked exception family for subscription code failures, with one nested
 * subtype for an invalid code.
 */
package co.torravel.mivemex.validatecode.data.exception

abstract class SubscriptionCodeException(message: String?, cause: Throwable?) :
    RuntimeException(message, cause) {

    class InvalidCodeException(message: String?, cause: Throwable?) :
        SubscriptionCodeException(message, cause)
}
