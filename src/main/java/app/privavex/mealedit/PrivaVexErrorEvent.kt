/*
 * Wraps a throwable so that it can be passed along as an event.
 */
package app.privavex.mealedit

data class PrivaVexErrorEvent(val throwable: Throwable)
