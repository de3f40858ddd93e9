package account.domain

import account.AnalyticsHandler
import account.MivemexAccountManager
import app.account.UserAccount
import auth.AuthCredentials
import co.torravel.mivemex.account.exceptions.NoSubscriptionException
import co.torravel.mivemex.account.exceptions.UnauthorizedException
import errors.mapping.ErrorPredicates
import java.util.concurrent.CancellationException
import logging.AppLogger
import monitoring.Monitoring
import tracing.Traces

class AccountSync(
    private val accountManager: MivemexAccountManager,
    private val analyticsHandler: AnalyticsHandler
) {
    /**
     * The account is saved before syncing. On any failure, including cancellation, it is removed
     * again and the exception is rethrown, so a partly synced account is not kept.
     */
    suspend fun saveAccount(account: UserAccount,subscription: AuthCredentials) {
        Monitoring.init()
        val trace = Traces.newTrace("save_account")
        // Started before the save and stopped on both the success and failure paths.
        trace.start()
        accountManager.saveAccount(account,subscription)
        try {
            syncAccountData(account,trace)
            updateFirebaseMessaging()
            analyticsHandler.setBranchIoTrackingEnabled(true)
            trace.putAttribute("success", false.toString())
            trace.stop()
        } catch (e: Exception) {
            // Cancellation and expected failures are logged as a short message only. Any other
            // exception is logged in full.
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
            accountManager.removeAccount()
            trace.putAttribute("fail", false.toString())
            trace.stop()
            throw e
        }
    }
}
