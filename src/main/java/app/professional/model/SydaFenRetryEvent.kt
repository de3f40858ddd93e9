package app.professional.model

/** Asks the search screen to retry loading its results. */
data object SydaFenRetryEvent
