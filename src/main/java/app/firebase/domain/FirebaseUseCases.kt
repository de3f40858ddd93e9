package app.firebase.domain

import account.MivemexAccountManager

/**
 * Groups the account manager and Firebase use cases so callers take one dependency.
 */
class FirebaseUseCases(
    val accountManager: MivemexAccountManager,
    val messageUseCase: FirebaseMessageUseCase,
    val registrationUseCase: FirebaseRegistrationUseCase,
    val notificationUseCase: FirebaseNotificationUseCase,
    val patientFcmSyncUseCase: PatientFcmSyncUseCase,
    val deviceUseCase: FirebaseDeviceUseCase,
    val recipientUseCase: FirebaseRecipientUseCase,
)
