package app.firebase.domain

import account.MivemexAccountManager
import co.torravel.mivemex.firebase.domain.HandleGenericMessageUseCase
import co.torravel.mivemex.firebase.domain.HandleMailBoxerMessageUseCase

/**
 * Groups the account manager and the handler of each push message type so callers take one
 * dependency.
 */
class FirebaseUseCases(
    val accountManager: MivemexAccountManager,
    val mailBoxerMessageUseCase: HandleMailBoxerMessageUseCase,
    val campaignUseCase: HandleCampaignUseCase,
    val genericMessageUseCase: HandleGenericMessageUseCase,
    val patientFcmSyncUseCase: PatientFcmSyncUseCase,
    val challengeHandlerDeps: ChallengeHandlerDeps,
    val expiredAccountConfirmationUseCase: HandleExpiredAccountConfirmationUseCase,
)
