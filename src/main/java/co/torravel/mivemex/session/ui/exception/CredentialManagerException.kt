/*
 * Exception carrying an optional message and cause, both defaulting to null.
 */
package co.torravel.mivemex.session.ui.exception

class CredentialManagerException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
