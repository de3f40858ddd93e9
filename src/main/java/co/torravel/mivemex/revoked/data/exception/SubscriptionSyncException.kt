/*
 * Unchecked exception wrapping an optional message and cause; either may be null.
 */
package co.torravel.mivemex.revoked.data.exception

class SubscriptionSyncException(
    message: String?,
    cause: Throwable?
) : RuntimeException(message, cause) {
}
