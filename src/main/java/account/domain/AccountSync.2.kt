package account.domain

import account.AnalyticsReporter
import account.MivemexAccountManager
import app.account.UserAccount
import app.di2.ServiceProvider
import app.firebase.domain.InvalidateFirebaseMessagingUseCase
import app.firebase.domain.SyncFirebaseMessagingTokenUseCase
import app.professional.ProfessionalRepository
import app.sync.SyncComponents
import app.tasks2.SyncScheduleTask
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import patient.sync.PatientDependencies
import patient.sync.SyncPatientDataUseCase
import patient.sync.SyncType

class AccountSync(
    private val accountManager: MivemexAccountManager,
    private val professionalRepository: ProfessionalRepository,
    private val patientDependencies: PatientDependencies,
    private val syncComponents: SyncComponents,
    private val syncPatientDataUseCase: SyncPatientDataUseCase,
    private val firebaseTokenUseCase: SyncFirebaseMessagingTokenUseCase,
    private val invalidateFirebaseUseCase: InvalidateFirebaseMessagingUseCase,
    private val analyticsReporter: AnalyticsReporter,
    private val serviceProvider: ServiceProvider
) {
    /**
     * Patient is checked before professional, so an account with a patient id is always synced as
     * a patient even if it is also professional. An account that is neither throws.
     */
    suspend fun syncAccount(account: UserAccount, trace: Trace) {
        when {
            account.hasPatientId() -> {
                trace.putAttribute("account_type", "patient")
                syncPatientDataUseCase(SyncType.FULL_SYNC)
                patientDependencies.sync().await()
            }
            account.isProfessional() -> {
                trace.putAttribute("account_type", "professional")
                professionalRepository.loadProfessional().await()
                // Runs only after the professional has loaded, so pending schedule updates are
                // flushed against current data.
                SyncScheduleTask(syncComponents).flushPendingUpdate().await()
            }
            else -> throw RuntimeException("Invalid account")
        }
    }

    /**
     * Invalidation finishes before the token sync starts. Each step runs on its own repository's
     * io dispatcher.
     */
    suspend fun updateFirebaseMessaging() {
        withContext(invalidateFirebaseUseCase.patientRepository.io()) {
            invalidateFirebaseUseCase()
        }

        withContext(firebaseTokenUseCase.accountRepository.io()) {
            firebaseTokenUseCase()
        }
    }
}
