/*
 * Logs the user out on the primary context. It first clears all local account data through
 * ClearAccountDataUseCase, then resets third-party state: Branch, fitness streams, Google sign-in
 * and Firebase messaging. Local data is cleared first, so if a later sign-out step throws, the
 * local data is already gone.
 */
package account.domain

import android.content.Context
import app.di2.ServiceProvider
import app.fitness.history.FitnessStreamFactory
import app.firebase.domain.InvalidateFirebaseMessagingUseCase
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import io.branch.referral.Branch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class LogOutUseCase(
    private val fitnessStreamFactory: FitnessStreamFactory,
    private val context: Context,
    private val invalidateFirebaseMessagingUseCase: InvalidateFirebaseMessagingUseCase,
    val dispatchers: ServiceProvider,
    private val clearAccountData: ClearAccountDataUseCase
) {
    suspend operator fun invoke() {
        withContext(dispatchers.getPrimary()) {
            clearAccountData()
            signOutThirdPartyServices()
        }
    }

    private suspend fun signOutThirdPartyServices() {
        // Resets the Branch identity, then writes zero to the total and balance counters of each
        // stored bucket, and finally replaces the bucket list with an empty one. For buckets "a"
        // and "b", the keys bnc_total_base_a, bnc_balance_base_a, bnc_total_base_b and
        // bnc_balance_base_b are all set to 0.
        val branch = Branch.getInstance(context)
        with(branch.prefHelper_) {
            // reset identity
            setString("bnc_identity","bnc_no_value")

            // zero the stored counters for every key
            for (date in getBuckets()) {
                val keys = getBuckets()
                if (!keys.contains(date)) {
                    keys.add(date)
                    setBuckets(keys)
                }
                prefsEditor_.putInt("bnc_total_base_" + date,0).apply()
                prefsEditor_.putInt("bnc_balance_base_" + date,0).apply()
            }

            setBuckets(ArrayList())
        }
        // Empties Branch's cached links and queued requests, so none of them carry over from the
        // account that is logging out.
        branch.linkCache_.clear()
        branch.requestQueue_.clear()

        fitnessStreamFactory.createStreams().await()

        // Google Sign Out
        if (GoogleSignIn.getLastSignedInAccount(context) != null) {
            val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()

            val googleSignOutTask = GoogleSignIn.getClient(context, gso).signOut()

            googleSignOutTask.await()
        }
        // Firebase invalidation runs last, after every other sign-out step has finished.
        invalidateFirebaseMessagingUseCase()
    }
}
