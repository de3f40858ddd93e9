/*
 * Wraps the voucher string of a subscription.
 */
package app.model

data class Subscription(
    val voucher: String,
)
