package account.domain

import android.content.Context
import app.di2.ServiceProvider
import app.fitness.history.FitnessStreamFactory
import app.firebase.domain.InvalidateFirebaseMessagingUseCase
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import io.branch.referral.c_2
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class LogOutUseCase(
    private val fitnessStreamFactory: FitnessStreamFactory,
    private val context: Context,
    private val invalidateFirebaseMessagingUseCase: InvalidateFirebaseMessagingUseCase,
    private val dispatchers: ServiceProvider,
    private val clearAccountData: ClearAccountDataUseCase
) {
    /**
     * Local data is cleared first. If that throws, third-party sign-out is skipped.
     */
    suspend operator fun invoke() {
        withContext(dispatchers.getPrimary()) {
            clearAccountData()
            signOutThirdPartyServices()
        }
    }

    private suspend fun signOutThirdPartyServices() {
        val branch = c_2.d(context)
        with(branch.b) {
            // reset identity
            q("bnc_identity","bnc_no_value")

            // zero the stored counters for every key
            for (date in a()) {
                val keys = a()
                if (!keys.contains(date)) {
                    keys.add(date)
                    k(keys)
                }
                b.putInt("bnc_total_base_" + date,0).apply()
                b.putInt("bnc_balance_base_" + date,0).apply()
            }

            // The key list is emptied only after every listed key's counters are zeroed.
            k(ArrayList())
        }
        branch.f.clear()
        branch.e.c()

        fitnessStreamFactory.createStreams().await()

        // Google Sign Out
        if (GoogleSignIn.getLastSignedInAccount(context) != null) {
            val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()

            val googleSignOutTask = GoogleSignIn.getClient(context, gso).signOut()

            googleSignOutTask.await()
        }
        // Runs last, so only after every earlier sign-out step has succeeded.
        invalidateFirebaseMessagingUseCase()
    }
}
