/*
 * Drops the topic subscriptions and then invalidates the messaging token. Any exception is logged
 * to Crashlytics and is not rethrown.
 */
package app.firebase.domain

import app.di2.ServiceProviderImpl
import messaging.manager.MessagingManager

class InvalidateFirebaseMessagingUseCase(
    val patientRepository: ServiceProviderImpl,
    private val firebaseMessagingManager: MessagingManager,
) {

    suspend operator fun invoke() {
        try {
            firebaseMessagingManager.clearSubscribedTopics()
            // If clearing the topics throws, this line is skipped and the old token stays valid.
            firebaseMessagingManager.invalidateToken()
        } catch (e: Exception) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("(ERROR) Invalidate FirebaseMessaging token: ${e.message}")
        }
    }
}
