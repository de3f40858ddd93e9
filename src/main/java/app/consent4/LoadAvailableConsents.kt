package app.consent4

/**
 * Runs the lookup on the use case's dispatcher; true only when non-empty.
 */
internal suspend fun GalbeTorViewModel.loadAvailableConsents(): Boolean {
    val function = availableConsentTypesDependencies
    val list = function.invoke()
    return list.isNotEmpty()
}
