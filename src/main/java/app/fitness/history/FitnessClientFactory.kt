/*
 * Checks on an I/O thread whether the Google account tied to the configured fitness options
 * already holds those options, and emits the answer as a Single.
 */
package app.fitness.history

import android.content.Context
import app.fitness.AccountConfig
import app.fitness.GoogleFitSignInConfig
import com.google.android.gms.auth.api.signin.GoogleSignIn
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class FitnessClientFactory(
    private val context: Context,
    private val accountConfig: AccountConfig
) {
    fun createClient(): Single<Boolean> {
        // The cast runs when createClient is called, before any subscription, and throws
        // ClassCastException for any other AccountConfig type.
        val config = accountConfig as GoogleFitSignInConfig
        // whether the signed-in account holds the Fit permissions
        return Single.fromCallable {
            GoogleSignIn.hasPermissions(
                GoogleSignIn.getAccountForExtension(context, config.fitnessOptions),
                config.fitnessOptions
            )
        }
            .subscribeOn(Schedulers.io())
    }
}
