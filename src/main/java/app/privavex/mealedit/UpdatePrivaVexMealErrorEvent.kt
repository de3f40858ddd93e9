package app.privavex.mealedit

/**
 * Same shape as PrivaVexErrorEvent but a distinct type, so the two never compare equal.
 */
data class UpdatePrivaVexMealErrorEvent(val throwable: Throwable)
