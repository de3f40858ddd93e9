package app.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.SessionsClient

/**
 * The Google Fit account settings that the fitness widget and the Google Fit import work
 * through; GoogleFitSignInConfig implements it.
 */
interface AccountConfig {
    fun getSignInOptions(): GoogleSignInOptions

    fun getSessionsClient(context: Context): SessionsClient
}
