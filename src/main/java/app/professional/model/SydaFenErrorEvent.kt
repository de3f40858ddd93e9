package app.professional.model

/**
 * A failure of the professional search that the screen shows once (a snackbar for network errors,
 * the fragment's error handling otherwise).
 */
data class SydaFenErrorEvent(val throwable: Throwable)
