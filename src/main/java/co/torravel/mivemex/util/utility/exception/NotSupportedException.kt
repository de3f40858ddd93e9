/*
 * Exception that always requires a message and takes no cause.
 */
package co.torravel.mivemex.util.utility.exception

class NotSupportedException(
  message: String
) : Exception(message)
