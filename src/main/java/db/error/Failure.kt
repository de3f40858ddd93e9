/*
 * Declares an internal Throwable subclass with no message or cause.
 */
package db.error

internal class Failure: Throwable()
