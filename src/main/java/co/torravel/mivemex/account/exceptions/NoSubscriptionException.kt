/*
 * Shared runtime exception instance carrying a fixed message about missing subscription.
 */
package co.torravel.mivemex.account.exceptions

object NoSubscriptionException :
    RuntimeException("Professional does not have an active subscription!")
