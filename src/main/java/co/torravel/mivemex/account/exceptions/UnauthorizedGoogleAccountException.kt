/*
 * Another singleton subtype of the sealed unauthorized exception family.
 */
package co.torravel.mivemex.account.exceptions

data object UnauthorizedGoogleAccountException : UnauthorizedException()
