/*
 * Exception for date serialization failures, visible only within this module.
 */
package co.torravel.mivemex.mobile.shared.core.serialization.internal

internal class DateSerializationException(
  message: String,
) : Exception(message)
