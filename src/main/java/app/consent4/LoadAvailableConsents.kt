package app.consent4

import kotlinx.coroutines.withContext
import selsaro.usecase.AvailableConsentTypesFunction

/**
 * Runs the lookup on the storage dispatcher; true only when non-empty.
 */
suspend fun GalbeTorViewModel.loadAvailableConsents(): Boolean {
    val function = AvailableConsentTypesFunction(availableConsentTypesDependencies)
    val list =
        withContext(availableConsentTypesDependencies.storage.dispatcher()) { function() }
    return list.isNotEmpty()
}
