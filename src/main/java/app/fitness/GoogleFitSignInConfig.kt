/*
 * Implements AccountConfig for Google Fit in two independent paths. getSignInOptions builds
 * sign-in options that ask for the email and three read-only Fitness scopes. getSessionsClient
 * gives the Fitness sessions client an account derived from fitnessOptions. Each call to
 * createSignInOptions builds a new options object.
 */
package app.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.SessionsClient
import com.google.android.gms.fitness.data.DataType

class GoogleFitSignInConfig : AccountConfig {

    /**
     * Grants read-only access to four data types, and getSessionsClient resolves its account
     * against this same set.
     */
    val fitnessOptions: FitnessOptions =
        FitnessOptions.builder()
            .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ)
            .build()

    fun createSignInOptions(): GoogleSignInOptions {
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(
                Fitness.SCOPE_ACTIVITY_READ,
                Fitness.SCOPE_NUTRITION_READ,
                Fitness.SCOPE_LOCATION_READ
            )
            .build()
    }

    override fun getSignInOptions(): GoogleSignInOptions = createSignInOptions()

    override fun getSessionsClient(context: Context): SessionsClient =
        Fitness.getSessionsClient(context, GoogleSignIn.getAccountForExtension(context, fitnessOptions))
}
