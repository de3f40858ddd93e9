/*
 * Sealed base, so a when over its subtypes can be exhaustive.
 */
package co.torravel.mivemex.account.exceptions

sealed class UnauthorizedException : RuntimeException()
