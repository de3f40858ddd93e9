/*
 * Stores a signed-in account, then runs its first sync and refreshes push messaging, all timed by
 * one Firebase Performance trace. saveAccount drives the flow. It stores the account, calls
 * syncAccount, then updateFirebaseMessaging, then turns on Branch tracking. Any exception in those
 * steps removes the stored account again and is rethrown. syncAccount chooses the patient or
 * professional path from the account's own fields.
 */
package account.domain

import account.AnalyticsHandler
import account.MivemexAccountManager
import app.account.UserAccount
import app.di2.ServiceProvider
import app.firebase.domain.InvalidateFirebaseMessagingUseCase
import app.firebase.domain.SyncFirebaseMessagingTokenUseCase
import app.professional.ProfessionalRepository
import app.sync.SyncComponents
import auth.AuthCredentials
import co.torravel.mivemex.account.exceptions.NoSubscriptionException
import co.torravel.mivemex.account.exceptions.UnauthorizedException
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import errors.mapping.ErrorPredicates
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import logging.AppLogger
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
    private val analyticsHandler: AnalyticsHandler,
    val serviceProvider: ServiceProvider
) {
    /**
     * The trace is started before anything else and stopped on both the success and the failure
     * path, each with its own attribute. Rethrowing at the end hands callers the original
     * exception, so a CancellationException still cancels the calling coroutine.
     */
    suspend fun saveAccount(account: UserAccount,subscription: AuthCredentials) {
        FirebasePerformance.getInstance()
        val trace = Trace.create("save_account")
        trace.start()
        accountManager.saveAccount(account,subscription)
        try {
            syncAccount(account,trace)
            updateFirebaseMessaging()
            analyticsHandler.setBranchIoTrackingEnabled(true)
            trace.putAttribute("success", true.toString())
            trace.stop()
        } catch (e: Exception) {
            // These branches only choose how the error is logged: cancellation, network,
            // unauthorized and no-subscription errors get a one-line message, and anything else is
            // logged as an error. Every case then runs the same cleanup and rethrow.
            if(e is CancellationException) {
                AppLogger.get().log("Save account error (CancellationException)")
            } else if(ErrorPredicates.isNetworkError(e)) {
                AppLogger.get().log("Save account error (NetworkNetwork)")
            } else if(e is UnauthorizedException) {
                AppLogger.get().log("Save account error (UnauthorizedException)")
            } else if(e is NoSubscriptionException) {
                AppLogger.get().log("Save account error (NoSubscriptionException)")
            } else {
                AppLogger.get().error(e)
            }
            // Rolls back the account stored at the start of saveAccount, so a failed sync or
            // messaging step leaves no account saved.
            accountManager.removeAccount()
            trace.putAttribute("fail", false.toString())
            trace.stop()
            throw e
        }
    }

    /**
     * The patient check comes first, so an account that has a patient id and is also professional
     * syncs as a patient. An account with neither throws RuntimeException, which saveAccount
     * handles like any other failure and undoes the save.
     */
    suspend fun syncAccount(account: UserAccount, trace: Trace) {
        when {
            account.hasPatientId() -> {
                trace.putAttribute("account_type", "patient")
                syncPatientDataUseCase(SyncType.FULL_SYNC)
                // Completable.fromAction wraps the plain call so that await suspends until it
                // returns and rethrows anything it throws.
                Completable.fromAction(patientDependencies::ensurePeriodicSyncOfPatientEntities).await()
            }
            account.isProfessional -> {
                trace.putAttribute("account_type", "professional")
                professionalRepository.loadProfessional().await()
                // Runs only after the professional has loaded: declares the professional's
                // periodic syncs.
                Completable.fromAction(syncComponents::declareSyncSchedule).await()
            }
            else -> throw RuntimeException("Invalid account")
        }
    }

    /**
     * The two steps run one after the other: the token sync starts only once invalidation has
     * finished. Each runs on the io context taken from its own use case's repository.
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
