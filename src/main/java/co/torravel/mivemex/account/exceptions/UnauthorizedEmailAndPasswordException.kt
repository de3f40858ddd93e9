/*
 * Singleton subtype of the sealed unauthorized exception, with data-object toString and equality.
 */
package co.torravel.mivemex.account.exceptions

data object UnauthorizedEmailAndPasswordException : UnauthorizedException()
